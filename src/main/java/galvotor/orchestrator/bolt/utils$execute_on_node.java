/*
 * Runs one target through transport dispatch and turns every outcome into a node result whose
 * state is stopped, finished or failed. If the config's stopper reports a stop, dispatch is
 * skipped and a job-stopped error is recorded instead. Dispatch exceptions become error maps
 * through exception->error rather than propagating. The state and raw result are stored through
 * store-node-result on the db thread pool. After that the optional result callback sees the node
 * result, which is returned only for plan actions.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

// execute-on-node: one action on one node, its state and result stored unless the job is stopping.
public final class utils$execute_on_node extends AFunction {
    private static final Keyword databaseKeyword = Keyword.intern("database");
    private static final Keyword stopperKeyword = Keyword.intern("stopper");
    private static final Keyword transportsKeyword = Keyword.intern("transports");
    private static final Keyword dbThreadPoolKeyword = Keyword.intern("db-thread-pool");
    private static final Keyword nodeKeyword = Keyword.intern("node");
    private static final Keyword transportKeyword = Keyword.intern("transport");
    private static final Keyword errorKeyword = Keyword.intern("_error");
    private static final Var nameVar = RT.var("clojure.core", "name");
    private static final Var putVar = RT.var("clojure.core.async", "put!");
    private static final Var dispatchVar = RT.var("galvotor.orchestrator.transport", "dispatch");
    private static final Var exceptionToErrorVar = RT.var("galvotor.orchestrator.bolt.utils", "exception->error");
    private static final Var storeNodeResultVar = RT.var("galvotor.orchestrator.bolt.utils", "store-node-result");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword pcpKeyword = Keyword.intern("pcp");
    private static final Keyword stopKeyword = Keyword.intern("stop?");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword msgKeyword = Keyword.intern("msg");
    private static final Keyword detailsKeyword = Keyword.intern("details");
    private static final Keyword stateKeyword = Keyword.intern("state");
    private static final Keyword resultKeyword = Keyword.intern("result");

    public Object invoke(Object config, Object jobId, Object target, Object dispatchFn, Object redactSensitiveOutput,
                         Object planAction, Object resultCallback, Object jobStartedChan, Object encryptionKey) {
        Object node = RT.get(target, nodeKeyword);
        // The transport defaults to :pcp and is kept as a string through name, so :pcp becomes
        // "pcp".
        Object transport = ((IFn)nameVar.getRawRoot()).invoke(RT.get(target, transportKeyword, pcpKeyword));
        Object result;
        String state;
        // The stop check comes before any signalling, so a stopped job never puts this node on
        // job-started-chan.
        if(RT.booleanCast(((IFn)RT.get(RT.get(config, stopperKeyword), stopKeyword)).invoke())) {
            state = "stopped";
            result = RT.map(errorKeyword, RT.map(
                kindKeyword, "galvotor.orchestrator/job-stopped",
                msgKeyword, ((IFn)markVar.getRawRoot()).invoke("The job was stopped before it ran on this node."),
                detailsKeyword, RT.map(nodeKeyword, node)));
        } else {
            if(jobStartedChan != null)
                ((IFn)putVar.getRawRoot()).invoke(jobStartedChan, node);
            try {
                // Any Throwable is caught, so one failing node yields a failed result instead of
                // aborting the caller's wait on all nodes.
                result = ((IFn)dispatchVar.getRawRoot()).invoke(RT.get(config, transportsKeyword), target, dispatchFn);
            } catch (Throwable e) {
                result = ((IFn)exceptionToErrorVar.getRawRoot()).invoke(e);
            }
            // The state follows the result's shape: an :_error key, whether it comes from dispatch
            // itself or from exception->error, marks the node failed.
            state = RT.get(result, errorKeyword) == null ? "finished" : "failed";
        }
        // The lambda needs an effectively final copy, because result is assigned in separate
        // branches.
        Object rawResult = result;
        Callable<Object> store = () -> ((IFn)storeNodeResultVar.getRawRoot())
            .invoke(RT.get(config, databaseKeyword), jobId, node, state, transport, planAction, rawResult,
                    redactSensitiveOutput, encryptionKey);
        try {
            // Waiting for the store means a job counts as done only once its nodes are stored.
            ((ExecutorService)RT.get(config, dbThreadPoolKeyword)).submit(store).get();
        } catch (InterruptedException | ExecutionException e) {
            // The store's own failure is rethrown unwrapped, so a storage error propagates even
            // though dispatch errors do not.
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        }
        Object nodeResult = RT.mapUniqueKeys(nodeKeyword, node, stateKeyword, state, resultKeyword, result);
        // The callback runs only after the store has completed, so anything it triggers can read
        // the stored state.
        if(resultCallback != null)
            ((IFn)resultCallback).invoke(nodeResult);
        return planAction == null ? null : nodeResult;
    }
}

/*
 * Runs execute-on-node for each target as a separate task on the :job-executor from config, then
 * waits on the futures in target order and collects their results into a vector. The trailing
 * keyword options supply sensitivity, plan action, result callback and encryption key. run-options
 * may carry a job-started channel and a post-dispatch hook that wraps dispatch-fn. The vector is
 * returned only for plan actions; otherwise the call returns nil once all targets have finished.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

// await-execute-on-nodes: execute-on-node for every target on the job executor, awaiting all.
public final class utils$await_execute_on_nodes extends RestFn {
    private static final Var seqToMapVar = RT.var("clojure.core", "seq-to-map-for-destructuring");
    private static final Var executeOnNodeVar = RT.var("galvotor.orchestrator.bolt.utils", "execute-on-node");
    private static final Keyword sensitiveKeyword = Keyword.intern("sensitive?");
    private static final Keyword planActionKeyword = Keyword.intern("plan-action");
    private static final Keyword resultCallbackKeyword = Keyword.intern("result-callback");
    private static final Keyword encryptionKeyKeyword = Keyword.intern("encryption-key");
    private static final Keyword jobStartedChanKeyword = Keyword.intern("job-started-chan");
    private static final Keyword postDispatchFnKeyword = Keyword.intern("post-dispatch-fn");
    private static final Keyword jobExecutorKeyword = Keyword.intern("job-executor");

    protected Object doInvoke(Object config, Object jobId, Object targets, Object dispatchFn, Object runOptions, Object options) {
        // The rest arguments arrive as alternating keys and values, such as (:sensitive? true
        // :plan-action a), and this turns them into a map; absent keys read as nil.
        Object keywordOptions = ((IFn)seqToMapVar.getRawRoot()).invoke(options);
        Object sensitive = RT.get(keywordOptions, sensitiveKeyword);
        Object planAction = RT.get(keywordOptions, planActionKeyword);
        Object resultCallback = RT.get(keywordOptions, resultCallbackKeyword);
        Object encryptionKey = RT.get(keywordOptions, encryptionKeyKeyword);
        Object jobStartedChan = RT.get(runOptions, jobStartedChanKeyword);
        Object postDispatchFn = RT.get(runOptions, postDispatchFnKeyword);
        // With no post-dispatch-fn, dispatch-fn is passed through unchanged; otherwise every
        // dispatch of every target goes through the wrapper below.
        IFn dispatch = postDispatchFn == null ? (IFn)dispatchFn : new AFunction() {
            // post-dispatch-fn runs after each dispatch, with the same arguments, even when it fails.
            public Object invoke(Object transport, Object target) {
                try {
                    return ((IFn)dispatchFn).invoke(transport, target);
                } finally {
                    ((IFn)postDispatchFn).invoke(transport, target);
                }
            }
        };
        ExecutorService jobExecutor = (ExecutorService)RT.get(config, jobExecutorKeyword);
        List<Future<Object>> running = new ArrayList<>();
        // Every task is submitted before any is awaited, so the nodes run concurrently up to the
        // executor's capacity.
        for(ISeq s = RT.seq(targets); s != null; s = s.next()) {
            Object target = s.first();
            Callable<Object> execute = () -> ((IFn)executeOnNodeVar.getRawRoot())
                .invoke(config, jobId, target, dispatch, sensitive, planAction, resultCallback, jobStartedChan, encryptionKey);
            running.add(jobExecutor.submit(execute));
        }
        ITransientCollection results = PersistentVector.EMPTY.asTransient();
        try {
            // future.get blocks in submission order, so results keep target order whichever node
            // finishes first.
            for(Future<Object> future : running)
                results = results.conj(future.get());
        } catch (InterruptedException | ExecutionException e) {
            // A task's failure is rethrown as its original cause rather than wrapped in
            // ExecutionException, so callers see what execute-on-node threw.
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        }
        // The futures are awaited even when planAction is nil, so the call returns only after
        // every node is done.
        return planAction == null ? null : results.persistent();
    }

    /**
     * The five fixed parameters come before the rest args; RestFn hands everything after them over
     * as options.
     */
    public int getRequiredArity() {
        return 5;
    }
}

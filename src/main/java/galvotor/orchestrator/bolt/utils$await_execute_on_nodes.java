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

// await-execute-on-nodes: runs execute-on-node for every target on config :job-executor and
// waits for all; returns their results, in target order, when a plan-action is given.
public final class utils$await_execute_on_nodes extends RestFn {
    private static final Var seqToMapVar = RT.var("clojure.core", "seq-to-map-for-destructuring");
    private static final Var executeOnNodeVar = RT.var("galvotor.orchestrator.bolt.utils", "execute-on-node");

    protected Object doInvoke(Object config, Object jobId, Object targets, Object dispatchFn, Object runOptions, Object options) {
        Object keywordOptions = ((IFn)seqToMapVar.getRawRoot()).invoke(options);
        Object sensitive = RT.get(keywordOptions, Keyword.intern("sensitive?"));
        Object planAction = RT.get(keywordOptions, Keyword.intern("plan-action"));
        Object resultCallback = RT.get(keywordOptions, Keyword.intern("result-callback"));
        Object encryptionKey = RT.get(keywordOptions, Keyword.intern("encryption-key"));
        Object jobStartedChan = RT.get(runOptions, Keyword.intern("job-started-chan"));
        Object postDispatchFn = RT.get(runOptions, Keyword.intern("post-dispatch-fn"));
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
        ExecutorService jobExecutor = (ExecutorService)RT.get(config, Keyword.intern("job-executor"));
        List<Future<Object>> running = new ArrayList<>();
        for(ISeq s = RT.seq(targets); s != null; s = s.next()) {
            Object target = s.first();
            Callable<Object> execute = () -> ((IFn)executeOnNodeVar.getRawRoot())
                .invoke(config, jobId, target, dispatch, sensitive, planAction, resultCallback, jobStartedChan, encryptionKey);
            running.add(jobExecutor.submit(execute));
        }
        ITransientCollection results = PersistentVector.EMPTY.asTransient();
        try {
            for(Future<Object> future : running)
                results = results.conj(future.get());
        } catch (InterruptedException | ExecutionException e) {
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        }
        return planAction == null ? null : results.persistent();
    }

    public int getRequiredArity() {
        return 5;
    }
}

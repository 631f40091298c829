package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// dispatch-timeout-error: the error result of a task that ran past its timeout, in seconds.
public final class utils$dispatch_timeout_error extends AFunction {
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");

    public Object invoke(Object timeout) {
        String msg = String.format((String)((IFn)markVar.getRawRoot()).invoke("The task timed out after %s seconds."), timeout);
        return RT.mapUniqueKeys(
            Keyword.intern("_error"),
            RT.mapUniqueKeys(
                Keyword.intern("kind"), "galvotor.orchestrator/task-timeout",
                Keyword.intern("msg"), msg,
                Keyword.intern("details"), RT.mapUniqueKeys(Keyword.intern("timeout"), timeout)
            )
        );
    }
}

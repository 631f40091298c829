/*
 * Builds the error map that await-channel-with-timeout returns by default. It is an :_error map of
 * kind task-timeout, with the string from mark filled in with the timeout and with details holding
 * the raw timeout. For a timeout of 30, :msg is the marked text with 30 in place of %s, and
 * :details is {:timeout 30}.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// dispatch-timeout-error: the error result of a task that ran past its timeout, in seconds.
public final class utils$dispatch_timeout_error extends AFunction {
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword errorKeyword = Keyword.intern("_error");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword msgKeyword = Keyword.intern("msg");
    private static final Keyword detailsKeyword = Keyword.intern("details");
    private static final Keyword timeoutKeyword = Keyword.intern("timeout");

    public Object invoke(Object timeout) {
        String msg = String.format((String)((IFn)markVar.getRawRoot()).invoke("The task timed out after %s seconds."), timeout);
        return RT.mapUniqueKeys(
            errorKeyword,
            RT.mapUniqueKeys(
                kindKeyword, "galvotor.orchestrator/task-timeout",
                msgKeyword, msg,
                detailsKeyword, RT.mapUniqueKeys(timeoutKeyword, timeout)
            )
        );
    }
}

/*
 * Turns a thrown exception into the same :_error map shape that timeouts and stopped jobs use.
 * Each of :kind, :msg and :details comes from the exception's ex-data when it has that key.
 * Otherwise they fall back to execution-failure, the exception's message and an empty map.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

// exception->error: the {:_error {:kind :msg :details}} of an exception, from its ex-data where it has them.
public final class utils$exception__GT_error extends AFunction {
    private static final Keyword errorKeyword = Keyword.intern("_error");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword msgKeyword = Keyword.intern("msg");
    private static final Keyword detailsKeyword = Keyword.intern("details");

    public Object invoke(Object e) {
        Throwable exception = (Throwable)e;
        Object data = exception instanceof IExceptionInfo ? ((IExceptionInfo)exception).getData() : null;
        // A null message falls back to toString. RT.get returns the default only for an absent
        // key, so an ex-data that holds :msg nil still gives a nil :msg.
        String message = exception.getMessage() != null ? exception.getMessage() : exception.toString();
        return RT.mapUniqueKeys(
            errorKeyword,
            RT.mapUniqueKeys(
                kindKeyword,
                RT.get(data, kindKeyword, "galvotor.orchestrator/execution-failure"),
                msgKeyword,
                RT.get(data, msgKeyword, message),
                detailsKeyword,
                RT.get(data, detailsKeyword, PersistentArrayMap.EMPTY)
            )
        );
    }
}

/*
 * Allows a plan start when list-permitted, asked through config's :rbac-tk-service with the token
 * for "plans" and "run", returns a non-empty result; it then returns nil. Otherwise it throws an
 * ExceptionInfo with :kind :galvotor.orchestrator/not-permitted and the marked message as :msg.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// plan-start-permission-check!: nil when the token's user may run any plan, else throws not-permitted.
public final class utils$plan_start_permission_check_BANG_ extends AFunction {
    private static final Var listPermittedVar = RT.var("galvotor.rbac.client", "list-permitted");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword rbacTkServiceKeyword = Keyword.intern("rbac-tk-service");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword notPermittedKeyword = Keyword.intern("galvotor.orchestrator", "not-permitted");
    private static final Keyword msgKeyword = Keyword.intern("msg");

    public Object invoke(Object config, Object user, Object token) {
        Object rbacTkService = RT.get(config, rbacTkServiceKeyword);
        // RT.seq gives nil for both nil and an empty collection, so either answer leads to the
        // throw. The count of plans does not matter, only whether there is at least one.
        if(RT.seq(((IFn)listPermittedVar.getRawRoot()).invoke(rbacTkService, token, "plans", "run")) != null)
            return null;
        Object msg = ((IFn)markVar.getRawRoot()).invoke("You do not have permission to run any plan.");
        throw new ExceptionInfo((String)msg,
            RT.map(kindKeyword, notPermittedKeyword, msgKeyword, msg));
    }
}

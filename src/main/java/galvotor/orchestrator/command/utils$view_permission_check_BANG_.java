/*
 * Guards job viewing. It asks is-permitted? whether the user holds the value of
 * orch-view-permission, and returns nil on a truthy answer. Otherwise it throws an ExceptionInfo
 * whose data has :kind :galvotor.orchestrator/not-permitted and :msg set to the marked message.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// view-permission-check!: nil when the RBAC service permits the user orch-view-permission, else throws not-permitted.
public final class utils$view_permission_check_BANG_ extends AFunction {
    private static final Var isPermittedVar = RT.var("galvotor.rbac.client", "is-permitted?");
    private static final Var orchViewPermissionVar = RT.var("galvotor.orchestrator.command.utils", "orch-view-permission");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword notPermittedKeyword = Keyword.intern("galvotor.orchestrator", "not-permitted");
    private static final Keyword msgKeyword = Keyword.intern("msg");

    public Object invoke(Object rbacService, Object user) {
        // Var roots are read on every call, so a redefined permission or checker takes effect at
        // once. Both nil and false count as a denial.
        if(RT.booleanCast(((IFn)isPermittedVar.getRawRoot()).invoke(rbacService, user, orchViewPermissionVar.getRawRoot())))
            return null;
        // The marked message serves as both the exception text and :msg, so mark must return a
        // String for the cast to succeed.
        Object msg = ((IFn)markVar.getRawRoot()).invoke("You do not have permission to view jobs.");
        throw new ExceptionInfo((String)msg,
            RT.map(kindKeyword, notPermittedKeyword, msgKeyword, msg));
    }
}

/*
 * True when schema.core/check finds no error for the scope against scope-schema's current root.
 * check returns nil on a match and an error description otherwise.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// is-scope: whether a scope fits scope-schema.
public final class utils$is_scope__46286 extends AFunction {
    private static final Var checkVar = RT.var("schema.core", "check");
    private static final Var scopeSchemaVar = RT.var("galvotor.orchestrator.command.utils", "scope-schema");

    public Object invoke(Object scope) {
        return ((IFn)checkVar.getRawRoot()).invoke(scopeSchemaVar.getRawRoot(), scope) == null;
    }
}

/*
 * Accepts any blank string, including "" and whitespace-only, which valid-environment alone would
 * reject. Other strings go to valid-environment's current root, and non-strings fail before any
 * call.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// valid-or-blank-environment: a blank string, or a name that valid-environment accepts.
public final class utils$valid_or_blank_environment__46303 extends AFunction {
    private static final Var validEnvironmentVar = RT.var("galvotor.orchestrator.command.utils", "valid-environment");

    public Object invoke(Object environment) {
        return environment instanceof String
            && (((String)environment).isBlank()
                || RT.booleanCast(((IFn)validEnvironmentVar.getRawRoot()).invoke(environment)));
    }
}

/*
 * Accepts a sequential in which every entry is either a string or a target that is-target accepts.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

// valid-target-spec-list: a list of target names and targets that is-target accepts.
public final class utils$valid_target_spec_list__46297 extends AFunction {
    private static final Var isTargetVar = RT.var("galvotor.orchestrator.command.utils", "is-target");

    /**
     * String entries skip is-target and are not checked for blankness. [] passes, and ["web1"
     * {:hostnames ["h"] :transport "ssh"}] passes.
     */
    public Object invoke(Object targetSpecs) {
        if(!(targetSpecs instanceof Sequential))
            return false;
        for(ISeq s = RT.seq(targetSpecs); s != null; s = s.next())
            if(!(s.first() instanceof String) && !RT.booleanCast(((IFn)isTargetVar.getRawRoot()).invoke(s.first())))
                return false;
        return true;
    }
}

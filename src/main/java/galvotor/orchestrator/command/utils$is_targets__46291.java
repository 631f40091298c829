/*
 * Accepts a sequential holding at least one entry, where is-target, read through its current var
 * root, accepts each entry.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

// is-targets: a non-empty list of targets that is-target accepts.
public final class utils$is_targets__46291 extends AFunction {
    private static final Var isTargetVar = RT.var("galvotor.orchestrator.command.utils", "is-target");

    public Object invoke(Object targets) {
        // [] and () fail here, and so does a set, which is not Sequential. The loop then stops at
        // the first rejected target.
        if(!(targets instanceof Sequential) || RT.seq(targets) == null)
            return false;
        for(ISeq s = RT.seq(targets); s != null; s = s.next())
            if(!RT.booleanCast(((IFn)isTargetVar.getRawRoot()).invoke(s.first())))
                return false;
        return true;
    }
}

package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Adds the namespace to clojure.core/*loaded-libs*, so require does not load it again.
public final class utils$fn__46284 extends AFunction {
    private static final Var commuteVar = RT.var("clojure.core", "commute");
    private static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    private static final Var conjVar = RT.var("clojure.core", "conj");

    /**
     * commute throws outside a transaction, so this must be called within one. The var is
     * dereferenced to get the ref.
     */
    public Object invoke() {
        return ((IFn)commuteVar.getRawRoot())
            .invoke(loadedLibsVar.get(), conjVar.getRawRoot(), Symbol.intern("galvotor.orchestrator.command.utils"));
    }
}

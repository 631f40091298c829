package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The ns form of galvotor.orchestrator.command.utils: refers clojure.core, requires what the namespace calls.
public final class utils$loading__6789__auto____46015 extends AFunction {
    private static final Var referVar = RT.var("clojure.core", "refer");
    private static final Var requireVar = RT.var("clojure.core", "require");

    /**
     * Runs when the namespace loads. The requires bring in every namespace whose vars the
     * functions here look up.
     */
    public Object invoke() {
        // require loads through Compiler/LOADER, so it is bound to the loader of this library.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return ((IFn)requireVar.getRawRoot())
                .invoke(
                    Symbol.intern("schema.core"),
                    Symbol.intern("galvotor.i18n.core"),
                    Symbol.intern("galvotor.rbac.client"),
                    Symbol.intern("galvotor.orchestrator.storage")
                );
        } finally {
            // Popped in finally, so a failing require leaves no Compiler/LOADER binding on this
            // thread.
            Var.popThreadBindings();
        }
    }
}

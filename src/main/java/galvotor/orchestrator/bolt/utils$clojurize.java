package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// clojurize: a whole java or ruby value to its clojure form.
public final class utils$clojurize extends AFunction {
    private static final Var clojurizeValueVar = RT.var("galvotor.orchestrator.bolt.utils", "clojurize-value");

    /**
     * Only delegates; map keys get clojurize-key from within clojurize-value.
     */
    public Object invoke(Object obj) {
        return ((IFn)clojurizeValueVar.getRawRoot()).invoke(obj);
    }
}

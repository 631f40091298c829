package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;

// A top-level form of the namespace whose text is lost; no function here needs what it defined.
public final class utils$fn__47317 extends AFunction {
    public Object invoke() {
        // Always returns nil and changes no state, so rerunning is harmless.
        return null;
    }
}

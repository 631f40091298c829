/*
 * clojurize-value calls this for each map key, so string keys of nested maps become keywords while
 * string values stay strings; {"a" "b"} becomes {:a "b"}.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import org.jruby.RubySymbol;

// clojurize-key: java strings and ruby symbols to keywords, other keys through clojurize-value.
public final class utils$clojurize_key extends AFunction {
    private static final Var clojurizeValueVar = RT.var("galvotor.orchestrator.bolt.utils", "clojurize-value");

    public Object invoke(Object obj) {
        if(obj instanceof String)
            return Keyword.intern((String)obj);
        if(obj instanceof RubySymbol)
            return Keyword.intern(((RubySymbol)obj).asJavaString());
        return ((IFn)clojurizeValueVar.getRawRoot()).invoke(obj);
    }
}

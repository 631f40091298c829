/*
 * Converts a Java or ruby value recursively into clojure data. Symbols become keywords, maps
 * become persistent maps whose keys go through clojurize-key, and lists become vectors. Other ruby
 * objects are first unwrapped to their Java value and converted again. Anything else is returned
 * unchanged, so strings and numbers pass through as they are.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.List;
import java.util.Map;

import org.jruby.RubySymbol;
import org.jruby.runtime.builtin.IRubyObject;

// clojurize-value: java and ruby maps, lists and symbols to clojure maps, vectors and keywords.
public final class utils$clojurize_value extends AFunction {
    private static final Var clojurizeKeyVar = RT.var("galvotor.orchestrator.bolt.utils", "clojurize-key");

    public Object invoke(Object obj) {
        if(obj instanceof RubySymbol)
            return Keyword.intern(((RubySymbol)obj).asJavaString());
        // Entries are assoc'd in iteration order, so two source keys that clojurize to the same
        // keyword keep only the value of the one seen last.
        if(obj instanceof Map) {
            ITransientMap map = PersistentArrayMap.EMPTY.asTransient();
            for(Map.Entry<?, ?> entry : ((Map<?, ?>)obj).entrySet())
                map = map.assoc(((IFn)clojurizeKeyVar.getRawRoot()).invoke(entry.getKey()), invoke(entry.getValue()));
            return map.persistent();
        }
        if(obj instanceof List) {
            ITransientCollection vector = PersistentVector.EMPTY.asTransient();
            // Element order is kept, and each element is converted recursively.
            for(Object item : (List<?>)obj)
                vector = vector.conj(invoke(item));
            return vector.persistent();
        }
        if(obj instanceof IRubyObject) {
            // A ruby object with no java value converts to itself, which must not recurse.
            Object javaValue = ((IRubyObject)obj).toJava(Object.class);
            return javaValue == obj ? obj : invoke(javaValue);
        }
        return obj;
    }
}

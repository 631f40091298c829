/*
 * Converts a Clojure value into JRuby objects for the given runtime. Maps become Ruby hashes with
 * string keys, collections become arrays, and keywords become strings. Map values and collection
 * items go through the same conversion, so nested data is converted at every depth.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyHash;
import org.jruby.RubyString;
import org.jruby.javasupport.JavaUtil;
import org.jruby.runtime.builtin.IRubyObject;

// rubify: clojure maps, sequences and keywords to ruby hashes with string keys, arrays and strings.
public final class utils$rubify extends AFunction {
    public Object invoke(Object rubyRuntime, Object obj) {
        Ruby runtime = (Ruby)rubyRuntime;
        if(obj instanceof Map) {
            RubyHash hash = RubyHash.newHash(runtime);
            for(Map.Entry<?, ?> entry : ((Map<?, ?>)obj).entrySet()) {
                Object key = entry.getKey();
                // Keyword keys use the text of their symbol, so :status becomes "status" and :a/b
                // becomes "a/b", without the colon. Any other key goes through String.valueOf, so
                // a nil key becomes "null".
                String name = key instanceof Keyword ? ((Keyword)key).sym.toString() : String.valueOf(key);
                // Two keys with the same text, such as :x and "x", land on one Ruby key, and the
                // later entry overwrites the earlier one.
                hash.op_aset(runtime.getCurrentContext(), RubyString.newString(runtime, name), (IRubyObject)invoke(runtime, entry.getValue()));
            }
            return hash;
        }
        // Vectors, lists and sets all arrive here as Collections, so each of them becomes a Ruby
        // array. Items keep the collection's iteration order.
        if(obj instanceof Collection) {
            List<IRubyObject> items = new ArrayList<>();
            for(Object item : (Collection<?>)obj)
                items.add((IRubyObject)invoke(runtime, item));
            return RubyArray.newArray(runtime, items);
        }
        if(obj instanceof Keyword)
            return RubyString.newString(runtime, ((Keyword)obj).sym.toString());
        // Numbers, strings, nil and every other value go through JRuby's standard Java-to-Ruby
        // conversion.
        return JavaUtil.convertJavaToUsableRubyObject(runtime, obj);
    }
}

package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.Map;
import java.util.Set;

// validate-structured-params: every param a map with :value and a :type that can be resolved, if any.
public final class utils$validate_structured_params extends AFunction {
    private static final Keyword valueKeyword = Keyword.intern("value");
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Set<String> resolvedTypes = Set.of("query", "node_group");

    /**
     * An empty map passes, and param names themselves are never checked.
     */
    public Object invoke(Object params) {
        if(!(params instanceof Map))
            return false;
        for(ISeq s = RT.seq(params); s != null; s = s.next()) {
            Object param = ((Map.Entry)s.first()).getValue();
            // :value may hold nil; only the key has to be present.
            if(!(param instanceof Map) || !((Map)param).containsKey(valueKeyword))
                return false;
            // :type may be left out, but if present it must be exactly "query" or "node_group".
            Object type = RT.get(param, typeKeyword);
            // Set.of refuses to look up nil, so a nil :type is checked apart.
            if(((Map)param).containsKey(typeKeyword) && (type == null || !resolvedTypes.contains(type)))
                return false;
        }
        return true;
    }
}

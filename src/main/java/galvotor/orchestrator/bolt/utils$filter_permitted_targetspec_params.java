package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.Map;

// filter-permitted-targetspec-params, read in the smallest way its arguments allow: plan-data's
// :parameters maps each parameter's name to a map whose :type names its type; params maps names
// to values; permissions is a function of user, plan-name and a parameter's name, truthy when
// the user may use that parameter. Returns the params whose type is a TargetSpec and that
// permissions allow.
public final class utils$filter_permitted_targetspec_params extends AFunction {
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword parametersKeyword = Keyword.intern("parameters");

    /**
     * A param missing from :parameters, or whose type is not a string, is dropped without asking
     * permissions.
     */
    public Object invoke(Object planData, Object permissions, Object user, Object planName, Object params) {
        Object parameters = RT.get(planData, parametersKeyword);
        ITransientMap permitted = PersistentArrayMap.EMPTY.asTransient();
        for(ISeq s = RT.seq(params); s != null; s = s.next()) {
            Map.Entry param = (Map.Entry)s.first();
            Object type = RT.get(RT.get(parameters, param.getKey()), typeKeyword);
            // Optional[TargetSpec] and the like hold a TargetSpec too.
            if(type instanceof String && ((String)type).contains("TargetSpec")
               && RT.booleanCast(((IFn)permissions).invoke(user, planName, param.getKey())))
                permitted = permitted.assoc(param.getKey(), param.getValue());
        }
        // Empty or nil params give {}.
        return permitted.persistent();
    }
}

package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// resolve-parameter-value: {:type :value} to a bare value; a "query" or "node_group" to the
// certnames that config :puppetdb-client gives for it.
public final class utils$resolve_parameter_value extends AFunction {
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword valueKeyword = Keyword.intern("value");
    private static final Keyword puppetdbClientKeyword = Keyword.intern("puppetdb-client");
    private static final Var queryCertnamesVar = RT.var("galvotor.orchestrator.puppetdb.client", "query-certnames");
    private static final Var nodeGroupCertnamesVar = RT.var("galvotor.orchestrator.puppetdb.client", "node-group-certnames");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");

    public Object invoke(Object config, Object user, Object token, Object param) {
        Object type = RT.get(param, typeKeyword);
        Object value = RT.get(param, valueKeyword);
        if(type == null)
            return value;
        Object client = RT.get(config, puppetdbClientKeyword);
        if("query".equals(type))
            return ((IFn)queryCertnamesVar.getRawRoot()).invoke(client, token, value);
        if("node_group".equals(type))
            return ((IFn)nodeGroupCertnamesVar.getRawRoot()).invoke(client, token, value);
        String msg = String.format((String)((IFn)markVar.getRawRoot()).invoke("Unknown parameter type: %s"), type);
        throw new ExceptionInfo(msg,
            RT.map(
                Keyword.intern("kind"), "galvotor.orchestrator/unknown-parameter-type",
                Keyword.intern("msg"), msg,
                Keyword.intern("details"), RT.map(typeKeyword, type)
            ));
    }
}

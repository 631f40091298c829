/*
 * Turns a plan parameter into the value a plan sees. A param with no :type is taken as a literal,
 * and its :value is returned as it is. Type "query" goes through query-certnames and type
 * "node_group" through node-group-certnames, each with the :puppetdb-client from config and the
 * token. Any other type is rejected with an ExceptionInfo.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// resolve-parameter-value: a structured param to a bare value, queries and node groups through PuppetDB.
public final class utils$resolve_parameter_value extends AFunction {
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword valueKeyword = Keyword.intern("value");
    private static final Keyword puppetdbClientKeyword = Keyword.intern("puppetdb-client");
    private static final Var queryCertnamesVar = RT.var("galvotor.orchestrator.puppetdb.client", "query-certnames");
    private static final Var nodeGroupCertnamesVar = RT.var("galvotor.orchestrator.puppetdb.client", "node-group-certnames");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword kindKeyword = Keyword.intern("kind");
    private static final Keyword msgKeyword = Keyword.intern("msg");
    private static final Keyword detailsKeyword = Keyword.intern("details");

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
        // The ex-data carries :kind, :msg and :details, the keys exception->error reads. If the
        // exception reaches that function, it keeps kind unknown-parameter-type and the offending
        // type in its details.
        throw new ExceptionInfo(msg,
            RT.map(
                kindKeyword, "galvotor.orchestrator/unknown-parameter-type",
                msgKeyword, msg,
                detailsKeyword, RT.map(typeKeyword, type)
            ));
    }
}

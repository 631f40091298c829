/*
 * Trims a node's result before it is stored, by plan action. For :apply-prep, the result is
 * dropped to an empty map unless it has an :_error. For :apply-puppet-code, only the report's
 * :status and :metrics are kept, along with any :_error. Any other action returns the result
 * unchanged.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

// scrub-db-result: what the database keeps of an apply-prep or apply-puppet-code result; others whole.
public final class utils$scrub_db_result extends AFunction {
    private static final Keyword applyPrepKeyword = Keyword.intern("apply-prep");
    private static final Keyword applyPuppetCodeKeyword = Keyword.intern("apply-puppet-code");
    private static final Keyword errorKeyword = Keyword.intern("_error");
    private static final Keyword reportKeyword = Keyword.intern("report");
    private static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    private static final Keyword statusKeyword = Keyword.intern("status");
    private static final Keyword metricsKeyword = Keyword.intern("metrics");

    public Object invoke(Object result, Object planAction) {
        // :_error is read once up front because both special actions keep it.
        Object error = RT.get(result, errorKeyword);
        if(applyPrepKeyword.equals(planAction))
            return error != null ? result : PersistentArrayMap.EMPTY;
        if(!applyPuppetCodeKeyword.equals(planAction))
            return result;
        IPersistentMap scrubbed = PersistentArrayMap.EMPTY;
        // For apply-puppet-code, only the report is looked at; every other key is dropped except
        // :_error.
        Object report = RT.get(result, reportKeyword);
        // select-keys keeps only the keys that are present, so a report without :metrics gives
        // {:report {:status s}}. With no :report and an error, the result is {:_error e}. With
        // neither, it is {}.
        if(report != null)
            scrubbed = scrubbed.assoc(reportKeyword,
                ((IFn)selectKeysVar.getRawRoot()).invoke(report, RT.vector(statusKeyword, metricsKeyword)));
        return error != null ? scrubbed.assoc(errorKeyword, error) : scrubbed;
    }
}

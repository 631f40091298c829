/*
 * Returns rawResult unchanged unless redaction is on and rawResult is a map holding :_sensitive.
 * In that case only that key's value is replaced, and a nil sensitive value is replaced as well.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

// redact-sensitive-value: when output is redacted, a message in place of the :_sensitive value.
public final class utils$redact_sensitive_value extends AFunction {
    private static final Keyword sensitiveKeyword = Keyword.intern("_sensitive");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");

    public Object invoke(Object rawResult, Object redactSensitiveOutput) {
        if(!RT.booleanCast(redactSensitiveOutput) || !(rawResult instanceof Map) || !((Map)rawResult).containsKey(sensitiveKeyword))
            return rawResult;
        return RT.assoc(rawResult, sensitiveKeyword, ((IFn)markVar.getRawRoot()).invoke("Sensitive output redacted"));
    }
}

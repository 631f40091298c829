/*
 * Persists one node's outcome in a fixed order. The raw result first goes to
 * store-sensitive-output. Then a redacted copy is made and scrubbed for the plan action. That copy
 * is written, with the node's state and transport, through update-node-result!, and this returns
 * whatever update-node-result! returns.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// store-node-result: stores the sensitive output, then the node's state and redacted, scrubbed result.
public final class utils$store_node_result extends AFunction {
    private static final Var storeSensitiveOutputVar = RT.var("galvotor.orchestrator.bolt.utils", "store-sensitive-output");
    private static final Var redactSensitiveValueVar = RT.var("galvotor.orchestrator.bolt.utils", "redact-sensitive-value");
    private static final Var scrubDbResultVar = RT.var("galvotor.orchestrator.bolt.utils", "scrub-db-result");
    private static final Var updateNodeResultVar = RT.var("galvotor.orchestrator.storage", "update-node-result!");

    public Object invoke(Object database, Object jobId, Object node, Object state, Object transport, Object planAction,
                         Object rawResult, Object redactSensitiveOutput, Object encryptionKey) {
        ((IFn)storeSensitiveOutputVar.getRawRoot()).invoke(rawResult, database, jobId, node, redactSensitiveOutput, encryptionKey);
        // Only the earlier store-sensitive-output call sees rawResult itself. The node record gets
        // the redacted, scrubbed copy.
        Object redacted = ((IFn)redactSensitiveValueVar.getRawRoot()).invoke(rawResult, redactSensitiveOutput);
        // Redaction runs before scrubbing, so scrub-db-result trims the redacted map for
        // :apply-prep or :apply-puppet-code.
        Object result = ((IFn)scrubDbResultVar.getRawRoot()).invoke(redacted, planAction);
        return ((IFn)updateNodeResultVar.getRawRoot()).invoke(database, jobId, node, state, transport, result);
    }
}

/*
 * Returns true when client implements the PuppetDBClient protocol, directly or by extension, and
 * false otherwise; nil counts only if the protocol is extended to nil.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// The :proto-pred of config-schema's :puppetdb-client: whether the client satisfies PuppetDBClient.
public final class utils$fn__47307 extends AFunction {
    private static final Var satisfiesVar = RT.var("clojure.core", "satisfies?");
    private static final Var puppetDBClientVar = RT.var("galvotor.orchestrator.puppetdb.client", "PuppetDBClient");

    public Object invoke(Object client) {
        return ((IFn)satisfiesVar.getRawRoot()).invoke(puppetDBClientVar.getRawRoot(), client);
    }
}

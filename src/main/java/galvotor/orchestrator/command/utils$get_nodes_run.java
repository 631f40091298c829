package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// get-nodes-run: the certnames of the nodes that the job ran on, from the database.
public final class utils$get_nodes_run extends AFunction {
    private static final Var jobCertnamesVar = RT.var("galvotor.orchestrator.storage", "job-certnames");

    /**
     * Delegates whole to job-certnames and adds no filtering or ordering.
     */
    public Object invoke(Object db, Object jobId) {
        return ((IFn)jobCertnamesVar.getRawRoot()).invoke(db, jobId);
    }
}

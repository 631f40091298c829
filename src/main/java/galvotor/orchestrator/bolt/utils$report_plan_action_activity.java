package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

// report-plan-action-activity: one event to config :activity-reporter naming the user, the
// action, the plan and job, and as objects each node of the job and the scope's node group.
public final class utils$report_plan_action_activity extends AFunction {
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword idKeyword = Keyword.intern("id");
    private static final Var jobCertnamesVar = RT.var("galvotor.orchestrator.storage", "job-certnames");

    public Object invoke(Object jobId, Object planId, Object config, Object user, Object options, Object actionName,
                         Object humanDescription) {
        ITransientCollection objects = PersistentVector.EMPTY.asTransient();
        Object certnames = ((IFn)jobCertnamesVar.getRawRoot()).invoke(RT.get(config, Keyword.intern("database")), jobId);
        for(ISeq s = RT.seq(certnames); s != null; s = s.next())
            objects = objects.conj(RT.mapUniqueKeys(typeKeyword, "node", idKeyword, s.first()));
        Object nodeGroup = RT.get(RT.get(options, Keyword.intern("scope")), Keyword.intern("node_group"));
        if(nodeGroup != null)
            objects = objects.conj(RT.mapUniqueKeys(typeKeyword, "node_group", idKeyword, nodeGroup));
        Object event = RT.mapUniqueKeys(
            Keyword.intern("subject"), user,
            Keyword.intern("action"), actionName,
            Keyword.intern("description"), humanDescription,
            Keyword.intern("plan-id"), planId,
            Keyword.intern("job-id"), jobId,
            Keyword.intern("objects"), objects.persistent()
        );
        return ((IFn)RT.get(config, Keyword.intern("activity-reporter"))).invoke(event);
    }
}

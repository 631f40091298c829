/*
 * Builds one activity event for a plan action and passes it to the :activity-reporter function
 * from config, returning whatever that function returns. The event's objects list each certname
 * that storage's job-certnames gives for the job as a node object. The scope's node group follows
 * when one is set. Subject, action, description and the plan and job ids come straight from the
 * arguments.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

// report-plan-action-activity: one event naming user, action, plan, the job's nodes and any node group.
public final class utils$report_plan_action_activity extends AFunction {
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword idKeyword = Keyword.intern("id");
    private static final Var jobCertnamesVar = RT.var("galvotor.orchestrator.storage", "job-certnames");
    private static final Keyword databaseKeyword = Keyword.intern("database");
    private static final Keyword scopeKeyword = Keyword.intern("scope");
    private static final Keyword nodeGroupKeyword = Keyword.intern("node_group");
    private static final Keyword subjectKeyword = Keyword.intern("subject");
    private static final Keyword actionKeyword = Keyword.intern("action");
    private static final Keyword descriptionKeyword = Keyword.intern("description");
    private static final Keyword planIdKeyword = Keyword.intern("plan-id");
    private static final Keyword jobIdKeyword = Keyword.intern("job-id");
    private static final Keyword objectsKeyword = Keyword.intern("objects");
    private static final Keyword activityReporterKeyword = Keyword.intern("activity-reporter");

    public Object invoke(Object jobId, Object planId, Object config, Object user, Object options, Object actionName,
                         Object humanDescription) {
        ITransientCollection objects = PersistentVector.EMPTY.asTransient();
        Object certnames = ((IFn)jobCertnamesVar.getRawRoot()).invoke(RT.get(config, databaseKeyword), jobId);
        // Certnames keep the order job-certnames gives. When there are none, the objects list
        // holds only the node group, or is empty.
        for(ISeq s = RT.seq(certnames); s != null; s = s.next())
            objects = objects.conj(RT.mapUniqueKeys(typeKeyword, "node", idKeyword, s.first()));
        // Only a :node_group under :scope in options adds an object: scope {:node_group g} appends
        // {:type "node_group" :id g}, and other scope keys add nothing.
        Object nodeGroup = RT.get(RT.get(options, scopeKeyword), nodeGroupKeyword);
        if(nodeGroup != null)
            objects = objects.conj(RT.mapUniqueKeys(typeKeyword, "node_group", idKeyword, nodeGroup));
        Object event = RT.mapUniqueKeys(
            subjectKeyword, user,
            actionKeyword, actionName,
            descriptionKeyword, humanDescription,
            planIdKeyword, planId,
            jobIdKeyword, jobId,
            objectsKeyword, objects.persistent()
        );
        return ((IFn)RT.get(config, activityReporterKeyword)).invoke(event);
    }
}

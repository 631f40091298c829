package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.RT;

// current-code-id: the code id of the environment in the repo, from the live-dir-commits ref.
public final class utils$current_code_id extends AFunction {
    /**
     * nil when the repo or the environment has no entry; the ref's current value is read.
     */
    public Object invoke(Object repoId, Object liveDirCommits, Object environment) {
        return RT.get(RT.get(((IDeref)liveDirCommits).deref(), repoId), environment);
    }
}

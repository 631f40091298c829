package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.Map;

// is-project: a project and the ref of its code, :project_id and :ref strings.
public final class utils$is_project__46317 extends AFunction {
    private static final Keyword projectIdKeyword = Keyword.intern("project_id");
    private static final Keyword refKeyword = Keyword.intern("ref");

    /**
     * Returns a Boolean, never nil. Extra keys are allowed; a missing key or a non-string value
     * fails.
     */
    public Object invoke(Object project) {
        return project instanceof Map
            && RT.get(project, projectIdKeyword) instanceof String
            && RT.get(project, refKeyword) instanceof String;
    }
}

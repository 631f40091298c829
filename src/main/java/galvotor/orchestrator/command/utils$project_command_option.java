package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// project-command-option: the param-spec entry of a command's :project option, in the format
// that defcommand takes, checked by is-project.
public final class utils$project_command_option extends AFunction {
    private static final Var isProjectVar = RT.var("galvotor.orchestrator.command.utils", "is-project");
    private static final Var strVar = RT.var("schema.core", "Str");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");

    public Object invoke() {
        return RT.map(
            Keyword.intern("project"),
            RT.mapUniqueKeys(
                Keyword.intern("validators"),
                RT.vector(isProjectVar.getRawRoot()),
                Keyword.intern("type"),
                RT.mapUniqueKeys(Keyword.intern("project_id"), strVar.getRawRoot(), Keyword.intern("ref"), strVar.getRawRoot()),
                Keyword.intern("description"),
                ((IFn)markVar.getRawRoot()).invoke("The project, and the ref of its code, that the command runs from."),
                Keyword.intern("required"),
                false
            )
        );
    }
}

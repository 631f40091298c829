/*
 * Builds the param-spec entry for a command's optional :project parameter: a one-key map from
 * :project to its settings. :validators holds is-project's function. :type requires :project_id
 * and :ref to be schema Str. :description is marked for translation, and :required is false.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// project-command-option: the param-spec entry of a command's :project option, checked by is-project.
public final class utils$project_command_option extends AFunction {
    private static final Var isProjectVar = RT.var("galvotor.orchestrator.command.utils", "is-project");
    private static final Var strVar = RT.var("schema.core", "Str");
    private static final Var markVar = RT.var("galvotor.i18n.core", "mark");
    private static final Keyword projectKeyword = Keyword.intern("project");
    private static final Keyword validatorsKeyword = Keyword.intern("validators");
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword projectIdKeyword = Keyword.intern("project_id");
    private static final Keyword refKeyword = Keyword.intern("ref");
    private static final Keyword descriptionKeyword = Keyword.intern("description");
    private static final Keyword requiredKeyword = Keyword.intern("required");

    /**
     * Every var root is read when this runs, so each call builds a fresh map. A map already built
     * keeps the is-project function it captured, even if the var is redefined later.
     */
    public Object invoke() {
        return RT.map(
            projectKeyword,
            RT.mapUniqueKeys(
                validatorsKeyword,
                RT.vector(isProjectVar.getRawRoot()),
                typeKeyword,
                RT.mapUniqueKeys(projectIdKeyword, strVar.getRawRoot(), refKeyword, strVar.getRawRoot()),
                descriptionKeyword,
                ((IFn)markVar.getRawRoot()).invoke("The project, and the ref of its code, that the command runs from."),
                requiredKeyword,
                false
            )
        );
    }
}

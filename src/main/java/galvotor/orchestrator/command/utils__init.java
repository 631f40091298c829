/*
 * Loads the Clojure namespace of command utilities into the runtime. The static initializer first
 * fills every static field with interned vars, symbols, keywords and metadata maps (__init0, then
 * __init1), and only then calls load. load switches into the namespace, sets its doc metadata, and
 * binds each var's root to one of four kinds of value: a schema map, a validator function wrapped
 * with metadata, a permission string, or a plain function object. load reads only fields that the
 * two init methods have set, so their order in the static block matters. Every validator gets
 * metadata of the same shape: an :optional flag, a message text passed through mark, and a
 * namespaced :validator keyword.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds only static members. Initializing the class runs the namespace load once per class loader,
 * because a static initializer runs once for each loaded class.
 */
public class utils__init {
    /**
     * The clojure.core/in-ns var. Its root is invoked first in load, so this namespace is current
     * (and created if absent) before any var below is bound.
     */
    public static Var inNsVar;
    /**
     * The namespace name symbol. It carries the doc map as its own metadata, and load also uses it
     * as the lookup key for Namespace.find and as the argument to in-ns.
     */
    public static AFn nsSymbol;
    /**
     * The same doc map that nsSymbol carries, kept as its own field so load can reset the
     * Namespace object's metadata to it.
     */
    public static AFn nsDocMeta;
    /**
     * Compared against nsSymbol in load. The transaction step is skipped only when the two are
     * equal, and they cannot be equal because both names are fixed strings that differ.
     */
    public static AFn clojureCoreSymbol;
    /**
     * A private, const var whose root becomes a schema.core map schema for a scope. It is the one
     * var here whose value is plain data built from other vars rather than a function or a string.
     */
    public static Var scopeSchemaVar;
    public static AFn scopeSchemaMeta;
    /**
     * The schema.core vars below (optional-key, Str, cond-pre, Any) are read through getRawRoot
     * once, during load. scope-schema therefore holds the values they had at that moment and does
     * not follow later rebinding.
     */
    public static Var optionalKeyVar;
    public static Keyword nodesKeyword;
    public static Var strVar;
    public static Keyword queryKeyword;
    public static Var condPreVar;
    public static Var anyVar;
    public static Keyword nodeGroupKeyword;
    /**
     * Each validator uses three fields: the Var to bind, a metadata map holding its source
     * position, and a namespaced keyword. The keyword is stored under :validator in the metadata
     * attached to the function object.
     */
    public static Var isScopeVar;
    public static AFn isScopeMeta;
    public static Var withMetaVar;
    /**
     * Together with defaultMessageFormatKeyword and validatorKeyword, this forms the key set of
     * the map that with-meta attaches to every validator function. Across validators, only the
     * message text and the validator keyword change.
     */
    public static Keyword optionalKeyword;
    public static Keyword defaultMessageFormatKeyword;
    /**
     * The i18n mark function. Every validator's message text passes through it once, at load time,
     * and the result is what ends up under :default-message-format.
     */
    public static Var markVar;
    public static Keyword validatorKeyword;
    public static Keyword isScopeKeyword;
    public static Var isTargetVar;
    public static AFn isTargetMeta;
    public static Keyword isTargetKeyword;
    public static Var isTargetsVar;
    public static AFn isTargetsMeta;
    public static Keyword isTargetsKeyword;
    public static Var validCertnameListVar;
    public static AFn validCertnameListMeta;
    public static Keyword validCertnameListKeyword;
    public static Var validTargetSpecListVar;
    public static AFn validTargetSpecListMeta;
    public static Keyword validTargetSpecListKeyword;
    public static Var validEnvironmentVar;
    public static AFn validEnvironmentMeta;
    public static Keyword validEnvironmentKeyword;
    public static Var validOrBlankEnvironmentVar;
    public static AFn validOrBlankEnvironmentMeta;
    public static Keyword validOrBlankEnvironmentKeyword;
    public static Var validTaskNameVar;
    public static AFn validTaskNameMeta;
    public static Keyword validTaskNameKeyword;
    public static Var validPlanNameVar;
    public static AFn validPlanNameMeta;
    public static Keyword validPlanNameKeyword;
    public static Var validStatusVar;
    public static AFn validStatusMeta;
    public static Keyword validStatusKeyword;
    public static Var validTimestampVar;
    public static AFn validTimestampMeta;
    public static Keyword validTimestampKeyword;
    public static Var validScheduleOptionsVar;
    public static AFn validScheduleOptionsMeta;
    public static Keyword validScheduleOptionsKeyword;
    public static Var isProjectVar;
    public static AFn isProjectMeta;
    public static Keyword isProjectKeyword;
    /**
     * project-command-option is bound to a bare function object. Unlike the is-/valid- vars above,
     * it is not wrapped with validator metadata and has no keyword field.
     */
    public static Var projectCommandOptionVar;
    public static AFn projectCommandOptionMeta;
    public static Var validateStructuredParamsVar;
    public static AFn validateStructuredParamsMeta;
    public static Var defcommandVar;
    public static AFn defcommandMeta;
    /**
     * The root of this var is a string, not a function. Its metadata marks it :const, and the same
     * holds for orch-view-permission.
     */
    public static Var agentRunPermissionVar;
    public static AFn agentRunPermissionMeta;
    public static Var deployPermissionCheckVar;
    public static AFn deployPermissionCheckMeta;
    public static Var orchViewPermissionVar;
    public static AFn orchViewPermissionMeta;
    public static Var viewPermissionCheckVar;
    public static AFn viewPermissionCheckMeta;
    public static Var planStartPermissionCheckVar;
    public static AFn planStartPermissionCheckMeta;
    /**
     * get-nodes-run is the last var that load binds, so it stays unbound if any earlier step in
     * load throws.
     */
    public static Var getNodesRunVar;
    public static AFn getNodesRunMeta;

    /**
     * Binds every var of the namespace in one fixed order, each through setMeta and then bindRoot.
     * Any Throwable, checked or not, goes through rethrow unchanged. The static initializer then
     * fails, and the JVM reports a non-Error throwable there as ExceptionInInitializerError.
     */
    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);

            // Namespace.find returns the namespace that in-ns has just made current. resetMeta
            // replaces rather than merges its metadata, so after a reload the namespace holds
            // exactly the doc map.
            Namespace.find((Symbol)nsSymbol).resetMeta((IPersistentMap)nsDocMeta);

            (new utils$loading__6789__auto____46015()).invoke();

            // Symbol equality compares namespace and name, so this condition is always true here.
            // runInTransaction calls the Callable inside an STM transaction, and anything the
            // Callable throws reaches the catch at the end of load.
            if(!((Symbol)nsSymbol).equals(clojureCoreSymbol))
                LockingTransaction.runInTransaction((Callable)(new utils$fn__46284()));

            // Each block below follows the same two steps. setMeta installs the var's metadata
            // (private and const flags, position, arglists, doc), and then bindRoot sets the root
            // value that callers dereference.
            Var var = scopeSchemaVar;

            // This metadata includes :private and :const. Clojure treats a :const var's value as a
            // constant that referring code may inline, so a later rebinding of scope-schema may
            // not reach code that has already inlined it.
            var.setMeta((IPersistentMap)scopeSchemaMeta);

            // Every key is wrapped by optional-key, so an empty map {} validates.
            // Tuple.create(Str) builds the one-element vector [Str], which schema.core reads as a
            // sequence of strings; {:nodes ["a" "b"]} passes, and {:nodes "a"} fails. cond-pre
            // chooses a branch by precondition, so both {:query "text"} (a string) and {:query [1
            // "x"]} (a vector under [Any]) pass. {:node_group "g"} must be a string. Any key
            // outside these three fails, because schema.core map schemas reject extra keys.
            var.bindRoot(
                RT.map(
                    ((IFn)optionalKeyVar.getRawRoot()).invoke(nodesKeyword),
                    Tuple.create(strVar.getRawRoot()),
                    ((IFn)optionalKeyVar.getRawRoot()).invoke(queryKeyword),
                    ((IFn)condPreVar
                        .getRawRoot())
                        .invoke(
                            strVar.getRawRoot(),
                            Tuple.create(anyVar.getRawRoot())
                        ),
                    ((IFn)optionalKeyVar.getRawRoot()).invoke(nodeGroupKeyword),
                    strVar.getRawRoot()
                )
            );

            // is-scope: the var's root is the object that with-meta returns, which is a function
            // carrying the metadata map. The bare function instance created here is never stored
            // anywhere else.
            var = isScopeVar;

            var.setMeta((IPersistentMap)isScopeMeta);

            // RT.mapUniqueKeys builds the map without checking for duplicate keys. That is correct
            // only because :optional, :default-message-format and :validator are distinct. The
            // message text contains a {2} placeholder token, which this file never fills.
            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$is_scope__46286(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid scope."),
                            validatorKeyword,
                            isScopeKeyword
                        )
                    )
            );

            // is-target and is-targets use the same metadata shape, but their messages contain no
            // {2} placeholder, so each reads the same whatever value was rejected.
            var = isTargetVar;

            var.setMeta((IPersistentMap)isTargetMeta);

            // :optional is Boolean.TRUE here as well. Of all the validators in load, none sets it
            // to false or leaves it out.
            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$is_target__46289(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("Target supplied is malformed."),
                            validatorKeyword,
                            isTargetKeyword
                        )
                    )
            );

            var = isTargetsVar;

            var.setMeta((IPersistentMap)isTargetsMeta);

            // is-targets is the plural form of is-target. It has its own function class and
            // keyword, so the two checks stay distinguishable by their :validator metadata.
            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$is_targets__46291(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke("Targets supplied are malformed."),
                            validatorKeyword,
                            isTargetsKeyword
                        )
                    )
            );

            // valid-certname-list: its message refers to the rejected value as a list of target
            // names.
            var = validCertnameListVar;

            var.setMeta((IPersistentMap)validCertnameListMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_certname_list__46295(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke("{2} is not a valid list of target names"),
                            validatorKeyword,
                            validCertnameListKeyword
                        )
                    )
            );

            // valid-target-spec-list has the same metadata shape; only its function class, message
            // and keyword differ.
            var = validTargetSpecListVar;

            var.setMeta((IPersistentMap)validTargetSpecListMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_target_spec_list__46297(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke("{2} is not a valid list of target specs."),
                            validatorKeyword,
                            validTargetSpecListKeyword
                        )
                    )
            );

            // valid-environment shares its message text exactly with valid-or-blank-environment
            // below.
            var = validEnvironmentVar;

            var.setMeta((IPersistentMap)validEnvironmentMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_environment__46301(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke("{2} is not a valid environment name."),
                            validatorKeyword,
                            validEnvironmentKeyword
                        )
                    )
            );

            // Because the message text is identical to valid-environment's, a failure report can
            // tell the two apart only by the :validator keyword (valid-or-blank-environment versus
            // valid-environment), not by its text.
            var = validOrBlankEnvironmentVar;

            var.setMeta((IPersistentMap)validOrBlankEnvironmentMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_or_blank_environment__46303(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke("{2} is not a valid environment name."),
                            validatorKeyword,
                            validOrBlankEnvironmentKeyword
                        )
                    )
            );

            // valid-task-name and valid-plan-name below follow the same pattern, with their own
            // keywords.
            var = validTaskNameVar;

            var.setMeta((IPersistentMap)validTaskNameMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_task_name__46306(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid task name."),
                            validatorKeyword,
                            validTaskNameKeyword
                        )
                    )
            );

            var = validPlanNameVar;

            var.setMeta((IPersistentMap)validPlanNameMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_plan_name__46308(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid plan name."),
                            validatorKeyword,
                            validPlanNameKeyword
                        )
                    )
            );

            // valid-status is bound with the same :optional, message and :validator structure as
            // the validators before it.
            var = validStatusVar;

            var.setMeta((IPersistentMap)validStatusMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_status__46310(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid status."),
                            validatorKeyword,
                            validStatusKeyword
                        )
                    )
            );

            // valid-timestamp's message, like valid-certname-list's, has no trailing period. The
            // texts are stored as given, with no normalization.
            var = validTimestampVar;

            var.setMeta((IPersistentMap)validTimestampMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_timestamp__46312(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid timestamp"),
                            validatorKeyword,
                            validTimestampKeyword
                        )
                    )
            );

            var = validScheduleOptionsVar;

            var.setMeta((IPersistentMap)validScheduleOptionsMeta);

            // valid-schedule-options: the message is split across several lines only for layout;
            // it is a single string literal.
            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$valid_schedule_options__46315(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar
                                .getRawRoot())
                                .invoke(
                                    "{2} is not a valid set of scheduled options."
                                ),
                            validatorKeyword,
                            validScheduleOptionsKeyword
                        )
                    )
            );

            // is-project is the last validator wrapped with with-meta. Every binding after it
            // stores a value directly.
            var = isProjectVar;

            var.setMeta((IPersistentMap)isProjectMeta);

            var.bindRoot(
                ((IFn)withMetaVar
                    .getRawRoot())
                    .invoke(
                        new utils$is_project__46317(),
                        RT.mapUniqueKeys(
                            optionalKeyword,
                            Boolean.TRUE,
                            defaultMessageFormatKeyword,
                            ((IFn)markVar.getRawRoot()).invoke("{2} is not a valid project."),
                            validatorKeyword,
                            isProjectKeyword
                        )
                    )
            );

            // From here on, roots are bound directly, without with-meta, so these function objects
            // carry no :validator or :default-message-format entries.
            var = projectCommandOptionVar;

            var.setMeta((IPersistentMap)projectCommandOptionMeta);

            // According to its arglists metadata, this is a zero-argument function.
            var.bindRoot(new utils$project_command_option());

            var = validateStructuredParamsVar;

            var.setMeta((IPersistentMap)validateStructuredParamsMeta);

            // Its arglists metadata lists a single argument, params.
            var.bindRoot(new utils$validate_structured_params());

            var = defcommandVar;

            var.setMeta((IPersistentMap)defcommandMeta);

            // defcommand's arglists end with & body, so any number of body forms after the args
            // vector are collected into body.
            var.bindRoot(new utils$defcommand());

            // setMacro flags the var as a macro, so the compiler expands forms that call
            // defcommand instead of invoking it at run time. As a macro function, it receives the
            // implicit &form and &env arguments ahead of the declared ones. Namespaces that use
            // defcommand must load this class first, or their calls will not be expanded.
            defcommandVar.setMacro();

            var = agentRunPermissionVar;

            var.setMeta((IPersistentMap)agentRunPermissionMeta);

            // A string constant made of three colon-separated segments, the last one '*'. Because
            // the var is :const, its value may be inlined into referring code.
            var.bindRoot("puppet_agent:run:*");

            var = deployPermissionCheckVar;

            var.setMeta((IPersistentMap)deployPermissionCheckMeta);

            // According to its arglists, this takes an rbac-service and a user.
            // view-permission-check! below declares the same two parameters.
            var.bindRoot(new utils$deploy_permission_check_BANG_());

            var = orchViewPermissionVar;

            var.setMeta((IPersistentMap)orchViewPermissionMeta);

            // A second :const permission string, built the same way: three colon-separated
            // segments ending in '*'.
            var.bindRoot("orchestrator:view:*");

            var = viewPermissionCheckVar;

            var.setMeta((IPersistentMap)viewPermissionCheckMeta);

            // Bound like the deploy check, with the same two-parameter arglist of rbac-service and
            // user.
            var.bindRoot(new utils$view_permission_check_BANG_());

            var = planStartPermissionCheckVar;

            var.setMeta((IPersistentMap)planStartPermissionCheckMeta);

            // The first argument is destructured as a map: only :rbac-tk-service is pulled out,
            // and the whole map is named _config. The user and token follow as the second and
            // third arguments.
            var.bindRoot(new utils$plan_start_permission_check_BANG_());

            var = getNodesRunVar;

            var.setMeta((IPersistentMap)getNodesRunMeta);

            // According to its arglists, this takes a db and a job-id.
            var.bindRoot(new utils$get_nodes_run());
        } catch (Throwable thrown) {
            // rethrow never returns; it throws the caught Throwable itself, with its own type and
            // stack trace. It is declared to return RuntimeException only so this statement can be
            // written as a throw, which ends the method on every path.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the fields that load reads. RT.var interns a var by namespace and name, creating it
     * unbound if absent. Symbols, keywords and metadata maps are built here too. Nothing is bound
     * in this method, and __init1 continues the same work.
     */
    public static void __init0() {
        // The Var object itself is stored, not its value, so load reads in-ns's current root at
        // the moment it calls it.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");

        // Symbol.intern(null, ...) creates an unqualified symbol. withMeta returns a new symbol
        // that carries the doc map, and that symbol is stored here.
        nsSymbol =
                (AFn)(
                    Symbol
                    .intern(
                        null,
                        "galvotor.orchestrator.command.utils"
                    )
                )
                .withMeta(
                    RT
                    .map(
                        RT.keyword(null, "doc"),
                        "Command utilities\n\n  This includes functions used for defining commands, including some common\n  validations. This namespace primarily exists to avoid a circular dependency,\n  because the orchestrator.command namespace requires each command, which in\n  turn require utils."
                    )
                );

        // The doc text is repeated verbatim here, so changing the namespace doc means editing both
        // this map and the one on nsSymbol.
        nsDocMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "doc"),
                        "Command utilities\n\n  This includes functions used for defining commands, including some common\n  validations. This namespace primarily exists to avoid a circular dependency,\n  because the orchestrator.command namespace requires each command, which in\n  turn require utils."
                    );

        // An unqualified symbol, compared in load by Symbol.equals, which ignores metadata.
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");

        // RT.var returns the same Var on every call with the same names, so this field and other
        // code that looks up scope-schema share one Var.
        scopeSchemaVar = (Var)RT.var("galvotor.orchestrator.command.utils", "scope-schema");

        // Besides source position entries (line, column, file), this map carries :const and
        // :private, both Boolean.TRUE.
        scopeSchemaMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "const"),
                        Boolean.TRUE,
                        RT.keyword(null, "private"),
                        Boolean.TRUE,
                        RT.keyword(null, "line"),
                        Integer.valueOf(21),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        // schema.core's optional-key function. Called once per key in scope-schema, it marks that
        // key as not required.
        optionalKeyVar = (Var)RT.var("schema.core", "optional-key");

        nodesKeyword = (Keyword)RT.keyword(null, "nodes");

        // schema.core's Str schema, used both alone (for :node_group) and inside a vector (for
        // :nodes).
        strVar = (Var)RT.var("schema.core", "Str");

        queryKeyword = (Keyword)RT.keyword(null, "query");

        // cond-pre and Any together form the :query value schema: a string, or a vector of
        // anything.
        condPreVar = (Var)RT.var("schema.core", "cond-pre");

        anyVar = (Var)RT.var("schema.core", "Any");

        // The keyword uses an underscore, so input maps must use exactly :node_group; :node-group
        // would count as an extra key and fail.
        nodeGroupKeyword = (Keyword)RT.keyword(null, "node_group");

        isScopeVar = (Var)RT.var("galvotor.orchestrator.command.utils", "is-scope");

        isScopeMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(26),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        withMetaVar = (Var)RT.var("clojure.core", "with-meta");

        // The metadata keywords are unqualified; they become the keys :optional,
        // :default-message-format and :validator.
        optionalKeyword = (Keyword)RT.keyword(null, "optional");

        defaultMessageFormatKeyword = (Keyword)RT.keyword(null, "default-message-format");

        // Interned by name only. load dereferences its root each time a validator message is
        // built.
        markVar = (Var)RT.var("galvotor.i18n.core", "mark");

        validatorKeyword = (Keyword)RT.keyword(null, "validator");

        // Qualified with this namespace's name, this is the keyword written ::is-scope in the
        // namespace itself. Each validator has one keyword built the same way.
        isScopeKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "is-scope");

        isTargetVar = (Var)RT.var("galvotor.orchestrator.command.utils", "is-target");

        // Position metadata only: is-target's var carries no :private, :const or :doc entries.
        isTargetMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(34),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        isTargetKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "is-target");

        isTargetsVar = (Var)RT.var("galvotor.orchestrator.command.utils", "is-targets");

        isTargetsMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(39),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        isTargetsKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "is-targets");

        validCertnameListVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-certname-list");

        validCertnameListMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(45),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validCertnameListKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-certname-list");

        validTargetSpecListVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-target-spec-list");

        validTargetSpecListMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(50),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validTargetSpecListKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-target-spec-list");

        validEnvironmentVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-environment");

        validEnvironmentMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(56),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validEnvironmentKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-environment");

        validOrBlankEnvironmentVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-or-blank-environment");

        validOrBlankEnvironmentMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(61),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validOrBlankEnvironmentKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-or-blank-environment");

        validTaskNameVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-task-name");

        validTaskNameMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(67),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validTaskNameKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-task-name");

        validPlanNameVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-plan-name");

        validPlanNameMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(72),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validPlanNameKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-plan-name");

        validStatusVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-status");

        validStatusMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(77),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validStatusKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-status");

        validTimestampVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-timestamp");

        validTimestampMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(82),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validTimestampKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-timestamp");

        validScheduleOptionsVar = (Var)RT.var("galvotor.orchestrator.command.utils", "valid-schedule-options");

        validScheduleOptionsMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(87),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validScheduleOptionsKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "valid-schedule-options");

        isProjectVar = (Var)RT.var("galvotor.orchestrator.command.utils", "is-project");

        isProjectMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "line"),
                        Integer.valueOf(93),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        isProjectKeyword = (Keyword)RT.keyword("galvotor.orchestrator.command.utils", "is-project");

        projectCommandOptionVar = (Var)RT.var("galvotor.orchestrator.command.utils", "project-command-option");

        // The arglists value is a list holding one empty vector, ([]), which declares a single
        // zero-argument arity.
        projectCommandOptionMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(new Object[] { Tuple.create() })
                            ),
                        RT.keyword(null, "line"),
                        Integer.valueOf(102),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        validateStructuredParamsVar = (Var)RT.var("galvotor.orchestrator.command.utils", "validate-structured-params");

        // Beyond arglists and position, this map carries a :doc string, which becomes the var's
        // documentation once load calls setMeta.
        validateStructuredParamsMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    Symbol.intern(null, "params")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "doc"),
                        "Verify that every param is specified as a map with a (possibly nil) value\n  and a legal type.",
                        RT.keyword(null, "line"),
                        Integer.valueOf(109),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        defcommandVar = (Var)RT.var("galvotor.orchestrator.command.utils", "defcommand");

        // The arglists value is ([name-var doc-string param-spec args & body]). The & symbol is
        // stored literally, as in a source arglist.
        defcommandMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    Symbol.intern(null, "name-var"),
                                                    Symbol.intern(null, "doc-string"),
                                                    Symbol.intern(null, "param-spec"),
                                                    Symbol.intern(null, "args"),
                                                    Symbol.intern(null, "&"),
                                                    Symbol.intern(null, "body")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "doc"),
                        "Macro for defining a command. This allows a simple structure for defining\n  the common command format. The result is that the given name-var is defined,\n  returning a map of the command data.\n\n  `param-spec` is a map from parameter name to a map containing keys:\n  validators, type (a schema), description, default and required.\n\n  `args` will be passed as [config user body].\n\n  (defcommand command-name\n    \"Description of the command.\"\n    {:foo {:validators [bouncer-validators]\n             :type String\n             :description \"Configures the foo parameter\"\n             :default \"example\"\n             :required true}}\n  [config user body]\n  (implement-the-command)",
                        RT.keyword(null, "line"),
                        Integer.valueOf(127),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        agentRunPermissionVar = (Var)RT.var("galvotor.orchestrator.command.utils", "agent-run-permission");

        // Like scope-schema this is :const, but without :private.
        agentRunPermissionMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "const"),
                        Boolean.TRUE,
                        RT.keyword(null, "line"),
                        Integer.valueOf(153),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        // Interned with the trailing ! kept in its name; the Java field names drop it.
        deployPermissionCheckVar = (Var)RT.var("galvotor.orchestrator.command.utils", "deploy-permission-check!");

        deployPermissionCheckMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    Symbol
                                                        .intern(null, "rbac-service"),
                                                    Symbol.intern(null, "user")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "line"),
                        Integer.valueOf(155),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        // The Var is interned here, and its metadata map is built at the start of __init1. Both
        // methods run before load, so this split does not affect what load sees.
        orchViewPermissionVar = (Var)RT.var("galvotor.orchestrator.command.utils", "orch-view-permission");
    }

    /**
     * Continues __init0, building the remaining metadata maps and vars. It must run before load,
     * as the static block ensures.
     */
    public static void __init1() {
        orchViewPermissionMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "const"),
                        Boolean.TRUE,
                        RT.keyword(null, "line"),
                        Integer.valueOf(162),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        // view-permission-check!: another two-argument check that load binds directly, without
        // wrapping.
        viewPermissionCheckVar = (Var)RT.var("galvotor.orchestrator.command.utils", "view-permission-check!");

        viewPermissionCheckMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    Symbol
                                                        .intern(null, "rbac-service"),
                                                    Symbol.intern(null, "user")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "line"),
                        Integer.valueOf(164),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        planStartPermissionCheckVar = (Var)RT.var("galvotor.orchestrator.command.utils", "plan-start-permission-check!");

        // The first arglist element is itself a map, {:keys [rbac-tk-service] :as _config}, so the
        // arglist records the destructuring form instead of a plain symbol.
        planStartPermissionCheckMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    RT
                                                        .map(
                                                            RT.keyword(null, "keys"),
                                                            Tuple.create(Symbol.intern(null, "rbac-tk-service")),
                                                            RT.keyword(null, "as"),
                                                            Symbol.intern(null, "_config")
                                                        ),
                                                    Symbol.intern(null, "user"),
                                                    Symbol.intern(null, "token")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "doc"),
                        "Returns nil if the user has any permission to run a plan, or throws a\n  not-permitted exception if the user is not permitted to run the plan",
                        RT.keyword(null, "line"),
                        Integer.valueOf(171),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );

        // The last var this class interns; its metadata map below is the last field set before
        // load runs.
        getNodesRunVar = (Var)RT.var("galvotor.orchestrator.command.utils", "get-nodes-run");

        // Position and arglists only, with no doc entry.
        getNodesRunMeta =
                (AFn)RT
                    .map(
                        RT.keyword(null, "arglists"),
                        PersistentList
                            .create(
                                Arrays
                                    .asList(
                                        new Object[] {
                                            Tuple
                                                .create(
                                                    Symbol.intern(null, "db"),
                                                    Symbol.intern(null, "job-id")
                                                )
                                        }
                                    )
                            ),
                        RT.keyword(null, "line"),
                        Integer.valueOf(179),
                        RT.keyword(null, "column"),
                        Integer.valueOf(1),
                        RT.keyword(null, "file"),
                        "galvotor/orchestrator/command/utils.clj"
                    );
    }

    static {
      // Runs both init methods first, because load casts and dereferences these fields and would
      // fail on the nulls left in unset statics.
      __init0();
      __init1();
      // Pushes thread bindings for the current namespace and class loader, using the loader that
      // loaded this class, so that work done during load resolves classes through it.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.command.utils__init").getClassLoader());
      try {
          // If load throws, the finally block still pops the bindings before the exception leaves
          // the static initializer.
          load();
      } finally {
          // Pops exactly the frame that pushNSandLoader pushed, restoring this thread's previous
          // namespace and loader bindings.
          Var.popThreadBindings();
      }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked because of
        // erasure. A checked Throwable therefore leaves this method without being declared or
        // wrapped.
        throw (T) thrown;
    }

}

/*
 * Loads the Clojure namespace galvotor.orchestrator.bolt.utils into the runtime. The static
 * initializer first fills the const__ fields with Vars, keywords, symbols and metadata maps, then
 * calls load, which switches into the namespace and defines its Vars. For most definitions load
 * follows one pattern: set the Var's metadata from a prebuilt map, then bind its root to a new
 * function object, so any caller dereferencing the Var gets that function. The const__ fields are
 * the only shared state, so __init0 and __init1 must both finish before load reads them. Besides
 * functions, load builds one schema value, config-schema, from Vars of other namespaces.
 */
package galvotor.orchestrator.bolt;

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

/**
 * Holds the namespace's interned constants and the code that installs its definitions; nothing is
 * instantiated, and all work happens in static methods driven by the static initializer.
 */
public class utils__init {
   /**
    * Var for clojure.core/in-ns, invoked first in load to create or select the namespace and make
    * it current.
    */
   public static Var const__0;
   /**
    * Namespace symbol carrying the doc metadata; it is used for in-ns, the namespace lookup, the
    * clojure.core check and the :ns entry on config-schema.
    */
   public static AFn const__1;
   /**
    * Doc metadata map that replaces the Namespace object's own metadata in load.
    */
   public static AFn const__3;
   /**
    * Symbol clojure.core; load compares the namespace symbol against it to decide whether to run
    * the transaction step.
    */
   public static AFn const__4;
   /**
    * Var for clojurize-value; it is given metadata twice in load, first a declared-only map and
    * later its full map.
    */
   public static Var const__5;
   public static AFn const__12;
   public static Var const__13;
   public static AFn const__17;
   public static AFn const__20;
   public static Var const__21;
   public static AFn const__24;
   public static Var const__25;
   public static AFn const__28;
   public static Var const__29;
   public static AFn const__32;
   public static Var const__33;
   public static AFn const__35;
   public static Var const__36;
   public static Var const__37;
   public static Keyword const__38;
   public static Var const__39;
   public static Keyword const__40;
   public static Var const__41;
   public static Var const__42;
   public static Var const__43;
   public static Keyword const__44;
   public static AFn const__45;
   public static Keyword const__46;
   public static Keyword const__47;
   public static Var const__48;
   public static Keyword const__49;
   public static Keyword const__50;
   public static Keyword const__51;
   public static Keyword const__52;
   public static Var const__53;
   public static AFn const__54;
   public static Var const__55;
   public static Keyword const__56;
   public static Var const__57;
   public static AFn const__60;
   public static Var const__61;
   public static AFn const__65;
   public static Var const__66;
   public static AFn const__69;
   public static Var const__70;
   public static AFn const__73;
   public static Var const__74;
   public static AFn const__77;
   public static Var const__78;
   public static AFn const__81;
   public static Var const__82;
   public static AFn const__85;
   public static Var const__86;
   public static AFn const__89;
   public static Var const__90;
   public static AFn const__93;
   public static Var const__94;
   public static AFn const__97;
   public static Var const__98;
   public static AFn const__101;
   public static Var const__102;
   public static AFn const__105;
   public static Var const__106;
   public static AFn const__109;
   public static Var const__110;
   public static AFn const__113;
   public static Var const__114;
   public static AFn const__117;
   public static Var const__118;
   public static AFn const__121;

   /**
    * Defines the namespace's Vars in a fixed order; each setMeta comes before the matching
    * bindRoot, and anonymous function objects run between definitions, so a step sees only the
    * Vars bound above it.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         // Namespace.find cannot return null here, because the in-ns call above has just created
         // or found this namespace.
         Namespace.find((Symbol)const__1).resetMeta((IPersistentMap)const__3);
         (new utils$loading__6789__auto____39763()).invoke();
         // Symbol.equals compares only namespace and name, not metadata, so the doc metadata on
         // const__1 does not affect this test; the transaction runs for every namespace except
         // clojure.core.
         if (!((Symbol)const__1).equals(const__4)) {
            // The function runs inside an STM transaction, so any ref changes it makes commit
            // together or are retried as one unit.
            LockingTransaction.runInTransaction(new utils$fn__47280());
         }

         // Gives clojurize-value its declared-only metadata before clojurize-key is defined, so
         // the Var exists with metadata ahead of its definition; its full metadata replaces this
         // map further down.
         const__5.setMeta((IPersistentMap)const__12);
         // Each definition reads its Var from a const__ field interned in __init0 or __init1, so
         // the Var object is shared by every caller that resolved it.
         Var clojurizeKey = const__13;
         clojurizeKey.setMeta((IPersistentMap)const__17);
         // bindRoot sets the root value seen by all threads that have no thread binding for this
         // Var.
         clojurizeKey.bindRoot(new utils$clojurize_key());
         Var clojurizeValue = const__5;
         // Replaces the declared-only metadata set earlier with the full map holding arglists and
         // doc, then binds the real function.
         clojurizeValue.setMeta((IPersistentMap)const__20);
         clojurizeValue.bindRoot(new utils$clojurize_value());
         Var clojurize = const__21;
         clojurize.setMeta((IPersistentMap)const__24);
         clojurize.bindRoot(new utils$clojurize());
         Var rubify = const__25;
         rubify.setMeta((IPersistentMap)const__28);
         rubify.bindRoot(new utils$rubify());
         Var exceptionToError = const__29;
         exceptionToError.setMeta((IPersistentMap)const__32);
         // exception->error's Var is bound like the others; its metadata carries only the arglist,
         // with no doc entry.
         exceptionToError.bindRoot(new utils$exception__GT_error());
         Var configSchema = const__33;
         // config-schema's metadata is set before its value is built, following the same
         // metadata-then-root order as the function Vars.
         configSchema.setMeta((IPersistentMap)const__35);
         // Root values are read through getRawRoot rather than deref, so any thread binding of
         // these Vars is ignored during namespace loading.
         IFn varyMeta = (IFn)const__36.getRawRoot();
         IFn schemaWithName = (IFn)const__37.getRawRoot();
         // Builds the schema for the client entry: a protocol schema over the client protocol
         // Var's root, wrapped with metadata mapping :proto-sym to the protocol's symbol and
         // :proto-pred to a new function object.
         Object puppetdbClientSchema = ((IFn)const__41.getRawRoot()).invoke(((IFn)const__42.getRawRoot()).invoke(const__43.getRawRoot()), RT.mapUniqueKeys(new Object[]{const__44, const__45, const__46, new utils$fn__47307()}));
         // Stopper schema: a map requiring the keys :stop?, :stopped and :stop!, each accepting
         // any value; mapUniqueKeys is valid here because all three keys are distinct literals.
         Object stopperSchema = RT.mapUniqueKeys(new Object[]{const__50, const__39.getRawRoot(), const__51, const__39.getRawRoot(), const__52, const__39.getRawRoot()});
         // Builds the config schema map with :database, the client entry, :transports and
         // :stopper, plus a Keyword-to-Any entry that lets extra keyword keys pass; RT.map is used
         // because that key is a runtime value. The map is named config-schema, then vary-meta
         // applies assoc to add :ns set to the namespace symbol. For example, a map with the four
         // required keys plus :job-executor validates.
         configSchema.bindRoot(varyMeta.invoke(schemaWithName.invoke(RT.map(new Object[]{const__38, const__39.getRawRoot(), const__40, puppetdbClientSchema, const__47, const__48.getRawRoot(), const__49, stopperSchema, const__53.getRawRoot(), const__39.getRawRoot()}), const__54), const__55.getRawRoot(), const__56, const__1));
         (new utils$fn__47317()).invoke();
         // Defined after the anonymous function invoked just above, so that function runs before
         // this Var has a root.
         Var resolveParameterValue = const__57;
         resolveParameterValue.setMeta((IPersistentMap)const__60);
         resolveParameterValue.bindRoot(new utils$resolve_parameter_value());
         (new utils$fn__47346()).invoke();
         (new utils$fn__47379()).invoke();
         (new utils$fn__47405()).invoke();
         (new utils$fn__47430()).invoke();
         (new utils$fn__47466()).invoke();
         (new utils$fn__47521()).invoke();
         // From here the Vars whose metadata maps carry :private true are defined; those are meant
         // to be referenced only from inside this namespace.
         Var storeSensitiveOutput = const__61;
         storeSensitiveOutput.setMeta((IPersistentMap)const__65);
         storeSensitiveOutput.bindRoot(new utils$store_sensitive_output());
         Var scrubDbResult = const__66;
         scrubDbResult.setMeta((IPersistentMap)const__69);
         scrubDbResult.bindRoot(new utils$scrub_db_result());
         Var redactSensitiveValue = const__70;
         redactSensitiveValue.setMeta((IPersistentMap)const__73);
         redactSensitiveValue.bindRoot(new utils$redact_sensitive_value());
         // fnVar is one local reused for each remaining definition; every reassignment is followed
         // at once by that Var's setMeta and bindRoot.
         Var fnVar = const__74;
         fnVar.setMeta((IPersistentMap)const__77);
         // store-node-result is bound after scrub-db-result and redact-sensitive-value, the
         // private helpers whose doc describes the scrubbing of results before storage.
         fnVar.bindRoot(new utils$store_node_result());
         fnVar = const__78;
         fnVar.setMeta((IPersistentMap)const__81);
         // execute-on-node is bound after store-node-result and before await-execute-on-nodes, the
         // public entry point whose doc describes running a dispatch function on each target
         // through a thread pool.
         fnVar.bindRoot(new utils$execute_on_node());
         fnVar = const__82;
         fnVar.setMeta((IPersistentMap)const__85);
         fnVar.bindRoot(new utils$await_execute_on_nodes());
         fnVar = const__86;
         fnVar.setMeta((IPersistentMap)const__89);
         fnVar.bindRoot(new utils$report_plan_action_activity());
         fnVar = const__90;
         fnVar.setMeta((IPersistentMap)const__93);
         // The three file-metadata conversions are bound one after another; their Vars come from
         // __init0, while the last one's metadata is built in __init1.
         fnVar.bindRoot(new utils$file_metadata__GT_add_uri());
         fnVar = const__94;
         fnVar.setMeta((IPersistentMap)const__97);
         fnVar.bindRoot(new utils$file_metadata__GT_pcp_upload_metadata());
         fnVar = const__98;
         fnVar.setMeta((IPersistentMap)const__101);
         fnVar.bindRoot(new utils$file_metadata__GT_ssh_winrm_upload_metadata());
         fnVar = const__102;
         fnVar.setMeta((IPersistentMap)const__105);
         fnVar.bindRoot(new utils$current_code_id());
         fnVar = const__106;
         fnVar.setMeta((IPersistentMap)const__109);
         fnVar.bindRoot(new utils$dispatch_timeout_error());
         fnVar = const__110;
         fnVar.setMeta((IPersistentMap)const__113);
         // await-channel-with-timeout's metadata lists two arities, with and without error-fn, but
         // both map to the one function object bound here.
         fnVar.bindRoot(new utils$await_channel_with_timeout());
         fnVar = const__114;
         fnVar.setMeta((IPersistentMap)const__117);
         fnVar.bindRoot(new utils$exec_function_with_timeout());
         fnVar = const__118;
         fnVar.setMeta((IPersistentMap)const__121);
         // Last definition; after it load returns normally, and the static initializer then pops
         // the thread bindings.
         fnVar.bindRoot(new utils$filter_permitted_targetspec_params());
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown unchanged instead of wrapped, so it escapes
         // the static initializer as the original throwable.
         throw rethrow(thrown);
      }
   }

   /**
    * Interns the first group of constants; must run before __init1 and before load, because load
    * reads every field set here.
    */
   public static void __init0() {
      // RT.var interns the Var if absent, so these lookups succeed even before the target
      // namespace defines a value.
      const__0 = RT.var("clojure.core", "in-ns");
      // Symbol without a namespace part naming this namespace; metadata is attached on a copy,
      // since withMeta returns a new symbol.
      Symbol nsSymbol = Symbol.intern(null, "galvotor.orchestrator.bolt.utils");
      IPersistentMap nsMeta = RT.map(new Object[]{RT.keyword((String)null, "doc"), "Generic utilities for bolt plan action execution: these should be useful for more than one bolt\n  action (run-task, run-command, etc.)."});
      const__1 = (AFn)nsSymbol.withMeta(nsMeta);
      // An equal but separately built doc map, used to reset the Namespace object's metadata
      // rather than the symbol's.
      const__3 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Generic utilities for bolt plan action execution: these should be useful for more than one bolt\n  action (run-task, run-command, etc.)."});
      // Comparison target for the transaction check in load.
      const__4 = Symbol.intern(null, "clojure.core");
      const__5 = RT.var("galvotor.orchestrator.bolt.utils", "clojurize-value");
      // Metadata marking clojurize-value as declared, with its source position; it is applied
      // before clojurize-key is defined.
      Object meta = RT.map(new Object[]{RT.keyword((String)null, "declared"), Boolean.TRUE, RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__12 = (AFn)meta;
      const__13 = RT.var("galvotor.orchestrator.bolt.utils", "clojurize-key");
      // Arglists are stored as a list of argument vectors; Tuple.create builds a small vector,
      // here one with the single parameter obj.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "obj")))), RT.keyword((String)null, "doc"), "translates java string and ruby symbol objects to clojure keywords.\n  This makes it easier to use them as keys in a hash map.", RT.keyword((String)null, "line"), 37, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__17 = (AFn)meta;
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "obj")))), RT.keyword((String)null, "doc"), "Translates maps, keys, values to native clojure representations.", RT.keyword((String)null, "line"), 52, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__20 = (AFn)meta;
      const__21 = RT.var("galvotor.orchestrator.bolt.utils", "clojurize");
      // clojurize's metadata has arglists and position but no doc entry, so it reports no
      // docstring.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "obj")))), RT.keyword((String)null, "line"), 70, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__24 = (AFn)meta;
      const__25 = RT.var("galvotor.orchestrator.bolt.utils", "rubify");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "ruby-runtime"), Symbol.intern((String)null, "obj")))), RT.keyword((String)null, "doc"), "Translates native clojure maps, keys, values to representations that will work better with ruby/jruby.", RT.keyword((String)null, "line"), 72, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__28 = (AFn)meta;
      const__29 = RT.var("galvotor.orchestrator.bolt.utils", "exception->error");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "e")))), RT.keyword((String)null, "line"), 99, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__32 = (AFn)meta;
      const__33 = RT.var("galvotor.orchestrator.bolt.utils", "config-schema");
      meta = RT.map(new Object[]{RT.keyword((String)null, "line"), 109, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj", RT.keyword((String)null, "doc"), "The minimal set of entries required in any `config` object for execution of bolt plan actions"});
      const__35 = (AFn)meta;
      // vary-meta, schema-with-name and assoc are resolved here so load can call their roots while
      // building config-schema.
      const__36 = RT.var("clojure.core", "vary-meta");
      const__37 = RT.var("schema.core", "schema-with-name");
      const__38 = RT.keyword(null, "database");
      const__39 = RT.var("schema.core", "Any");
      const__40 = RT.keyword(null, "puppetdb-client");
      const__41 = RT.var("clojure.core", "with-meta");
      const__42 = RT.var("schema.core", "->Protocol");
      // Var holding the protocol that the client entry of config-schema checks against; it lives
      // in another namespace, and its root is read at load time.
      const__43 = RT.var("galvotor.orchestrator.puppetdb.client", "PuppetDBClient");
      const__44 = RT.keyword(null, "proto-sym");
      const__45 = Symbol.intern(null, "PuppetDBClient");
      const__46 = RT.keyword(null, "proto-pred");
      const__47 = RT.keyword(null, "transports");
      const__48 = RT.var("galvotor.orchestrator.schema.transport", "transports-schema");
      const__49 = RT.keyword(null, "stopper");
      const__50 = RT.keyword(null, "stop?");
      const__51 = RT.keyword(null, "stopped");
      const__52 = RT.keyword(null, "stop!");
      // Schema matching any keyword; as a map key it admits extra keyword entries in
      // config-schema.
      const__53 = RT.var("schema.core", "Keyword");
      // Plain symbol used as the schema's name; it carries no metadata, unlike const__1.
      const__54 = Symbol.intern(null, "config-schema");
      const__55 = RT.var("clojure.core", "assoc");
      const__56 = RT.keyword(null, "ns");
      const__57 = RT.var("galvotor.orchestrator.bolt.utils", "resolve-parameter-value");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "config"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "token"), Symbol.intern((String)null, "param")))), RT.keyword((String)null, "doc"), "Turn a structured parameter of the form {:type <type> :value <value} into a\n  bare value, either by pulling out the value or resolving it as a PuppetDB\n  query or node group reference.", RT.keyword((String)null, "line"), 150, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__60 = (AFn)meta;
      const__61 = RT.var("galvotor.orchestrator.bolt.utils", "store-sensitive-output");
      // Marked :private; its arglist names six parameters, including the redaction flag and
      // encryption key.
      meta = RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "raw-result"), Symbol.intern((String)null, "database"), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "redact-sensitive-output"), Symbol.intern((String)null, "encryption-key")))), RT.keyword((String)null, "doc"), "If redact-sensitive-output is true, the job is connected to a plan run, and the plan entry contains a public key: encrypts \n   the sensitive value with the public key and stores it for retrieval later.", RT.keyword((String)null, "line"), 313, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__65 = (AFn)meta;
      const__66 = RT.var("galvotor.orchestrator.bolt.utils", "scrub-db-result");
      meta = RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "result"), Symbol.intern((String)null, "plan-action")))), RT.keyword((String)null, "doc"), "Updates the result according to plan action:\n   \n   * apply-puppet-code: See galvotor.orchestrator.bolt.plan-actions-test/apply-puppet-code-test \n                        fixtures for examples of what this data transformation looks like.\n   \n   * apply-prep: returns the raw result if it includes an error, otherwise (in the successful case) returns\n                an empty map", RT.keyword((String)null, "line"), 322, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__69 = (AFn)meta;
      const__70 = RT.var("galvotor.orchestrator.bolt.utils", "redact-sensitive-value");
      meta = RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "raw-result"), Symbol.intern((String)null, "redact-sensitive-output")))), RT.keyword((String)null, "doc"), "If redact-sensitive-output is true, replaces the sensitive value under the top-level _sensitive key\n   with a message indicating that value was redacted", RT.keyword((String)null, "line"), 339, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__73 = (AFn)meta;
      const__74 = RT.var("galvotor.orchestrator.bolt.utils", "store-node-result");
      // This arglist has nine parameters, so RT.vector is used; Tuple.create has overloads only
      // for up to six elements.
      meta = RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[]{Symbol.intern((String)null, "database"), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "node"), Symbol.intern((String)null, "state"), Symbol.intern((String)null, "transport"), Symbol.intern((String)null, "plan-action"), Symbol.intern((String)null, "raw-result"), Symbol.intern((String)null, "redact-sensitive-output"), Symbol.intern((String)null, "encryption-key")}))), RT.keyword((String)null, "doc"), "Scrubs the raw results for sensitive output and various plan action requirements and stores the\n   result", RT.keyword((String)null, "line"), 347, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__77 = (AFn)meta;
      const__78 = RT.var("galvotor.orchestrator.bolt.utils", "execute-on-node");
      // Arglist with destructuring: a map bound as config with its keys destructured, followed by
      // job-id, a second destructured map bound as target, and six positional parameters.
      meta = RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "database"), Symbol.intern((String)null, "stopper"), Symbol.intern((String)null, "transports"), Symbol.intern((String)null, "db-thread-pool")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "config")}), Symbol.intern((String)null, "job-id"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "node")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "target")}), Symbol.intern((String)null, "dispatch-fn"), Symbol.intern((String)null, "redact-sensitive-output"), Symbol.intern((String)null, "plan-action"), Symbol.intern((String)null, "result-callback"), Symbol.intern((String)null, "job-started-chan"), Symbol.intern((String)null, "encryption-key")}))), RT.keyword((String)null, "doc"), "Execute a single action on a single node. Note that this function assumes that\n  if plan-action is nil the calling function does not require a return value since\n  standalone tasks don't return any data from the functions, they fetch results\n  from the database", RT.keyword((String)null, "line"), 380, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__81 = (AFn)meta;
      const__82 = RT.var("galvotor.orchestrator.bolt.utils", "await-execute-on-nodes");
      // Variadic arglist: five positional parameters, then & with a keys map, so the optional
      // arguments are passed as keyword/value pairs.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "job-executor")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "config")}), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "targets"), Symbol.intern((String)null, "dispatch-fn"), Symbol.intern((String)null, "run-options"), Symbol.intern((String)null, "&"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "sensitive?"), Symbol.intern((String)null, "plan-action"), Symbol.intern((String)null, "result-callback"), Symbol.intern((String)null, "encryption-key"))})}))), RT.keyword((String)null, "doc"), "Uses the specified task-execute thread pool to execute the `dispatch-fn` on each of the `targets`.\n\n  Waits until each target has finished, and then marks each target node as finished or errored in\n  the database, referencing the `job-id` as the parent job.\n\n  (Note the task-execute thread pool is used for all bolt actions, not just tasks. TODO: Rename it)\n\n   * `targets` is a set of target objects as produced by `bundle-nodes-with-context`\n   * `dispatch-fn` is passed to transport/dispatch for execution on the target.\n     It takes two arguments, `transport` and `target`, and executes an action on the node\n     described by the target based on that information.\n   * `plan-action` key describing the action being executed.\n   * `post-dispatch-fn` is a fn that runs after the `dispatch-fn` for side effects.", RT.keyword((String)null, "line"), 431, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__85 = (AFn)meta;
      const__86 = RT.var("galvotor.orchestrator.bolt.utils", "report-plan-action-activity");
      // The third parameter destructures only :database and :activity-reporter from a map, with no
      // :as name, so the rest of that map is not bound.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[]{Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "plan-id"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "database"), Symbol.intern((String)null, "activity-reporter"))}), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "options"), Symbol.intern((String)null, "action-name"), Symbol.intern((String)null, "human-description")}))), RT.keyword((String)null, "doc"), "Report to the activity service that the `user` scheduled a bolt action.\n\n  * `action-name` is the ruby-style (with underscores) name of some bolt action,\n    like 'run_task', 'run_command', etc.\n  * `human-description` is a short string that will be shown in the console\n    describing this activity. For example, for a run_task action that ran as\n    part of a plan, this might be something like 'run package::install task'.\n\n    If the action executed on a node group, this method will also report on the\n    group itself in addition to each node.", RT.keyword((String)null, "line"), 454, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__89 = (AFn)meta;
      const__90 = RT.var("galvotor.orchestrator.bolt.utils", "file-metadata->add-uri");
      // Second parameter destructures :environment, :project_id and :ref; the underscore in
      // project_id is part of the key name.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-metadatas"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "environment"), Symbol.intern((String)null, "project_id"), Symbol.intern((String)null, "ref"))})))), RT.keyword((String)null, "doc"), "Adds the :uri key to the file metadatas", RT.keyword((String)null, "line"), 478, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__93 = (AFn)meta;
      const__94 = RT.var("galvotor.orchestrator.bolt.utils", "file-metadata->pcp-upload-metadata");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-metadata"), Symbol.intern((String)null, "_source"), Symbol.intern((String)null, "dest")))), RT.keyword((String)null, "doc"), "Merges the file-metadata returned from the file-metadata-store and the other\n  options from file_upload to create a metadata object usable in a request to\n  pxp-agent", RT.keyword((String)null, "line"), 493, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__97 = (AFn)meta;
      // Created at the end of __init0, while its metadata map is built at the start of __init1, so
      // both methods must run before load binds this Var.
      const__98 = RT.var("galvotor.orchestrator.bolt.utils", "file-metadata->ssh-winrm-upload-metadata");
   }

   /**
    * Interns the second group of constants; it continues where __init0 stopped and must also
    * complete before load.
    */
   public static void __init1() {
      // Matches the previous conversion's arglist except that dest is named _dest, so both the
      // source and destination parameters carry leading underscores.
      Object meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-metadata"), Symbol.intern((String)null, "_source"), Symbol.intern((String)null, "_dest")))), RT.keyword((String)null, "doc"), "Merges the file-metadata returned from the file-metadata-store and the other\n  options from file_upload to create a metadata object usable in a request to\n  bolt-server", RT.keyword((String)null, "line"), 514, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__101 = (AFn)meta;
      const__102 = RT.var("galvotor.orchestrator.bolt.utils", "current-code-id");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "live-dir-commits"), Symbol.intern((String)null, "environment")))), RT.keyword((String)null, "doc"), "deref the current code id of an environment", RT.keyword((String)null, "line"), 541, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__105 = (AFn)meta;
      const__106 = RT.var("galvotor.orchestrator.bolt.utils", "dispatch-timeout-error");
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "timeout")))), RT.keyword((String)null, "doc"), "Constructed PCP error response for a timed out task.", RT.keyword((String)null, "line"), 553, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__109 = (AFn)meta;
      const__110 = RT.var("galvotor.orchestrator.bolt.utils", "await-channel-with-timeout");
      // Holds two arglists, three and four parameters, for one Var; there is no doc entry.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "ch"), Symbol.intern((String)null, "kill-fn"), Symbol.intern((String)null, "timeout")), Tuple.create(Symbol.intern((String)null, "ch"), Symbol.intern((String)null, "kill-fn"), Symbol.intern((String)null, "timeout"), Symbol.intern((String)null, "error-fn")))), RT.keyword((String)null, "line"), 561, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__113 = (AFn)meta;
      const__114 = RT.var("galvotor.orchestrator.bolt.utils", "exec-function-with-timeout");
      // The doc describes a three-way outcome: the exec-fn result, the :timeout keyword once the
      // kill function has fired, or a block until both finish.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "exec-fn"), Symbol.intern((String)null, "kill-fn"), Symbol.intern((String)null, "timeout")), Tuple.create(Symbol.intern((String)null, "exec-fn"), Symbol.intern((String)null, "kill-fn"), Symbol.intern((String)null, "timeout"), Symbol.intern((String)null, "error-fn")))), RT.keyword((String)null, "doc"), "Execute function and call a function in a new thread after n seconds. Return :timeout if\n   the timeout function has fired or the result of the exec-function if not.\n   block until *either* the `exec-fn` finsihes *or* both the `exec-fn` AND `kill-fn` finish", RT.keyword((String)null, "line"), 581, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__117 = (AFn)meta;
      const__118 = RT.var("galvotor.orchestrator.bolt.utils", "filter-permitted-targetspec-params");
      // Five-parameter arglist with no doc entry; this is the last metadata map built.
      meta = RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "plan-data"), Symbol.intern((String)null, "permissions"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "plan-name"), Symbol.intern((String)null, "params")))), RT.keyword((String)null, "line"), 610, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/orchestrator/bolt/utils.clj"});
      const__121 = (AFn)meta;
   }

   // Rethrows any throwable without having to declare it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as is; the
      // RuntimeException return type exists only so callers can write throw rethrow(x) and Java's
      // flow analysis sees the path end.
      throw (T)x;
   }

   static {
      // Constants must exist before load runs, so both init methods are called first and in this
      // order.
      __init0();
      __init1();
      // Pushes thread bindings for the current namespace and the class loader, so the in-ns call
      // inside load changes only this thread's binding.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.orchestrator.bolt.utils__init").getClassLoader());

      // try/finally makes sure the bindings pushed above are popped even when load throws.
      try {
         // Runs all definitions; an exception here escapes the static initializer, so the class
         // fails to initialize.
         load();
      } finally {
         // Pops the frame pushed by pushNSandLoader, restoring the caller's current namespace and
         // loader.
         Var.popThreadBindings();
      }
   }
}

/*
 * Gives each file metadata map a :uri built from its own :path and from params that all files
 * share, and returns the maps as a vector in input order. The params name the environment when the
 * code source has one, and otherwise its project_id and ref. For {:path p} and a source with
 * environment e, the map gains :uri {:path p :params {:environment e}}.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

// file-metadata->add-uri: each file metadata's :uri, its :path with the environment or project it is from.
public final class utils$file_metadata__GT_add_uri extends AFunction {
    private static final Keyword environmentKeyword = Keyword.intern("environment");
    private static final Keyword projectIdKeyword = Keyword.intern("project_id");
    private static final Keyword refKeyword = Keyword.intern("ref");
    private static final Keyword pathKeyword = Keyword.intern("path");
    private static final Keyword paramsKeyword = Keyword.intern("params");
    private static final Keyword uriKeyword = Keyword.intern("uri");

    public Object invoke(Object fileMetadatas, Object codeSource) {
        Object environment = RT.get(codeSource, environmentKeyword);
        // An environment takes precedence. project_id and ref are read only when it is absent, and
        // either may be nil.
        Object params = environment != null
            ? RT.map(environmentKeyword, environment)
            : RT.map(projectIdKeyword, RT.get(codeSource, projectIdKeyword), refKeyword, RT.get(codeSource, refKeyword));
        ITransientCollection withUris = PersistentVector.EMPTY.asTransient();
        for(ISeq s = RT.seq(fileMetadatas); s != null; s = s.next()) {
            Object uri = RT.mapUniqueKeys(pathKeyword, RT.get(s.first(), pathKeyword), paramsKeyword, params);
            withUris = withUris.conj(RT.assoc(s.first(), uriKeyword, uri));
        }
        return withUris.persistent();
    }
}

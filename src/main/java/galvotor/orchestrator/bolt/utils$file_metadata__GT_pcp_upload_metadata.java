package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

// file-metadata->pcp-upload-metadata: the files to fetch (each file metadata's relative path,
// uri, sha256 and type) and the destination on the node.
public final class utils$file_metadata__GT_pcp_upload_metadata extends AFunction {
    private static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    private static final Object uploadKeys = RT.vector(
        Keyword.intern("relative_path"), Keyword.intern("uri"), Keyword.intern("sha256"), Keyword.intern("type"));

    public Object invoke(Object fileMetadata, Object source, Object dest) {
        ITransientCollection files = PersistentVector.EMPTY.asTransient();
        for(ISeq s = RT.seq(fileMetadata); s != null; s = s.next())
            files = files.conj(((IFn)selectKeysVar.getRawRoot()).invoke(s.first(), uploadKeys));
        return RT.mapUniqueKeys(Keyword.intern("files"), files.persistent(), Keyword.intern("destination"), dest);
    }
}

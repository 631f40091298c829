/*
 * Reduces each file metadata map to its relative_path, uri, sha256 and type keys and pairs the
 * resulting vector with the destination. A key missing from a file is simply absent from its
 * output, because select-keys copies only the keys that are present.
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

// file-metadata->pcp-upload-metadata: the files to fetch and the destination, for pxp-agent.
public final class utils$file_metadata__GT_pcp_upload_metadata extends AFunction {
    private static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    private static final Keyword relativePathKeyword = Keyword.intern("relative_path");
    private static final Keyword uriKeyword = Keyword.intern("uri");
    private static final Keyword sha256Keyword = Keyword.intern("sha256");
    private static final Keyword typeKeyword = Keyword.intern("type");
    private static final Keyword filesKeyword = Keyword.intern("files");
    private static final Keyword destinationKeyword = Keyword.intern("destination");
    /**
     * These are the keys a file keeps, in a vector built once; anything else in the metadata, such
     * as :path, is dropped.
     */
    private static final Object uploadKeys = RT.vector(relativePathKeyword, uriKeyword, sha256Keyword, typeKeyword);

    public Object invoke(Object fileMetadata, Object source, Object dest) {
        ITransientCollection files = PersistentVector.EMPTY.asTransient();
        for(ISeq s = RT.seq(fileMetadata); s != null; s = s.next())
            files = files.conj(((IFn)selectKeysVar.getRawRoot()).invoke(s.first(), uploadKeys));
        // dest is placed as given, so a nil dest still yields a :destination key.
        return RT.mapUniqueKeys(filesKeyword, files.persistent(), destinationKeyword, dest);
    }
}

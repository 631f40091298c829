/*
 * Reuses the pcp shape with a nil destination and then removes the :destination key, so the result
 * holds only :files and dest never appears in it.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// file-metadata->ssh-winrm-upload-metadata: the files to fetch, for bolt-server, which takes the destination apart.
public final class utils$file_metadata__GT_ssh_winrm_upload_metadata extends AFunction {
    private static final Var pcpUploadMetadataVar = RT.var("galvotor.orchestrator.bolt.utils", "file-metadata->pcp-upload-metadata");
    private static final Keyword destinationKeyword = Keyword.intern("destination");

    public Object invoke(Object fileMetadata, Object source, Object dest) {
        // Going through the pcp function keeps the file list identical to the pcp form.
        Object pcpMetadata = ((IFn)pcpUploadMetadataVar.getRawRoot()).invoke(fileMetadata, source, null);
        return RT.dissoc(pcpMetadata, destinationKeyword);
    }
}

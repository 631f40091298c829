package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// file-metadata->ssh-winrm-upload-metadata: the same files as for pcp; bolt-server takes the
// destination from elsewhere in its request.
public final class utils$file_metadata__GT_ssh_winrm_upload_metadata extends AFunction {
    private static final Var pcpUploadMetadataVar = RT.var("galvotor.orchestrator.bolt.utils", "file-metadata->pcp-upload-metadata");

    public Object invoke(Object fileMetadata, Object source, Object dest) {
        Object pcpMetadata = ((IFn)pcpUploadMetadataVar.getRawRoot()).invoke(fileMetadata, source, null);
        return RT.dissoc(pcpMetadata, Keyword.intern("destination"));
    }
}

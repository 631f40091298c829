/*
 * Predicate for one remote target. It accepts a map whose :hostnames is sequential and holds only
 * strings, and whose :transport is exactly "ssh" or "winrm".
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Sequential;

import java.util.Map;

// is-target: a remote target, :hostnames a list of strings and :transport "ssh" or "winrm".
public final class utils$is_target__46289 extends AFunction {
    private static final Keyword hostnamesKeyword = Keyword.intern("hostnames");
    private static final Keyword transportKeyword = Keyword.intern("transport");

    public Object invoke(Object target) {
        if(!(target instanceof Map))
            return false;
        Object hostnames = RT.get(target, hostnamesKeyword);
        Object transport = RT.get(target, transportKeyword);
        // Sequential admits vectors and lists but not sets. Transport is compared as a string, so
        // :ssh fails.
        if(!(hostnames instanceof Sequential) || !("ssh".equals(transport) || "winrm".equals(transport)))
            return false;
        // An empty :hostnames passes, so {:hostnames [] :transport "ssh"} is true. The first
        // non-string entry ends the scan.
        for(ISeq s = RT.seq(hostnames); s != null; s = s.next())
            if(!(s.first() instanceof String))
                return false;
        return true;
    }
}

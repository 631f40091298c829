/*
 * Accepts a sequential of strings in which no string is blank. An empty list passes, while a set
 * or a map fails the Sequential test.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;

// valid-certname-list: a list of target names, each a non-blank string.
public final class utils$valid_certname_list__46295 extends AFunction {
    /**
     * isBlank counts whitespace-only as blank, so ["web1" " "] fails, and a nil entry fails as a
     * non-string.
     */
    public Object invoke(Object certnames) {
        if(!(certnames instanceof Sequential))
            return false;
        for(ISeq s = RT.seq(certnames); s != null; s = s.next())
            if(!(s.first() instanceof String) || ((String)s.first()).isBlank())
                return false;
        return true;
    }
}

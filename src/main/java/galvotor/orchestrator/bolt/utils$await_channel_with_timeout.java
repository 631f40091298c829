/*
 * Waits on a core.async channel against a timeout channel and returns the channel's value if it
 * wins. Otherwise it calls kill-fn and returns what error-fn gives for the timeout, which is the
 * dispatch-timeout-error map when no error-fn is passed.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

// await-channel-with-timeout: ch's value within timeout seconds, else kill-fn and (error-fn timeout).
public final class utils$await_channel_with_timeout extends AFunction {
    private static final Var timeoutVar = RT.var("clojure.core.async", "timeout");
    private static final Var altsVar = RT.var("clojure.core.async", "alts!!");
    private static final Var dispatchTimeoutErrorVar = RT.var("galvotor.orchestrator.bolt.utils", "dispatch-timeout-error");
    private static final Keyword priorityKeyword = Keyword.intern("priority");

    public Object invoke(Object ch, Object killFn, Object timeout) {
        return invoke(ch, killFn, timeout, dispatchTimeoutErrorVar.getRawRoot());
    }

    public Object invoke(Object ch, Object killFn, Object timeout, Object errorFn) {
        // Seconds become milliseconds, so a timeout of 30 gives a 30000 ms timeout channel.
        Object timeoutCh = ((IFn)timeoutVar.getRawRoot()).invoke(Numbers.multiply(timeout, 1000L));
        // :priority makes a value that is already on ch win over the timeout.
        Object taken = ((IFn)altsVar.getRawRoot()).invoke(RT.vector(ch, timeoutCh), priorityKeyword, true);
        // alts!! returns [value port], and comparing the port with ch shows which one fired. A nil
        // value from a closed ch therefore still counts as ch's result.
        if(RT.nth(taken, 1) == ch)
            return RT.nth(taken, 0);
        ((IFn)killFn).invoke();
        return ((IFn)errorFn).invoke(timeout);
    }
}

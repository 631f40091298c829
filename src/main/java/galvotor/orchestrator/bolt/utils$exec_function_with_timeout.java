/*
 * Runs exec-fn on the calling thread while a daemon thread sleeps for the timeout and then calls
 * kill-fn. An AtomicBoolean settles the race once: the side that sets it first wins, so kill-fn
 * runs at most once and only if exec-fn had not yet returned. On a timeout the result is error-fn
 * applied to timeout, or :timeout when no error-fn is given.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.Util;

import java.util.concurrent.atomic.AtomicBoolean;

// exec-function-with-timeout: exec-fn's result, or :timeout once kill-fn has run after timeout seconds.
public final class utils$exec_function_with_timeout extends AFunction {
    private static final Keyword timeoutKeyword = Keyword.intern("timeout");

    public Object invoke(Object execFn, Object killFn, Object timeout) {
        return invoke(execFn, killFn, timeout, null);
    }

    public Object invoke(Object execFn, Object killFn, Object timeout, Object errorFn) {
        AtomicBoolean decided = new AtomicBoolean();
        long timeoutMillis = Numbers.multiply(timeout, 1000L).longValue();
        Thread killer = new Thread(() -> {
            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                return;
            }
            if(decided.compareAndSet(false, true))
                ((IFn)killFn).invoke();
        });
        killer.setDaemon(true);
        killer.start();
        Object result = null;
        Throwable failure = null;
        try {
            result = ((IFn)execFn).invoke();
        } catch (Throwable e) {
            // Killing the work may make exec-fn fail; after a timeout that failure is not news.
            failure = e;
        }
        // exec-fn finished first. Interrupting the sleeper keeps kill-fn from ever running, and
        // exec-fn's result or failure is passed on as it is.
        if(decided.compareAndSet(false, true)) {
            killer.interrupt();
            if(failure != null)
                throw Util.sneakyThrow(failure);
            return result;
        }
        try {
            // Joining waits for kill-fn to return before the timeout is reported.
            killer.join();
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
        return errorFn == null ? timeoutKeyword : ((IFn)errorFn).invoke(timeout);
    }
}

/*
 * Accepts a map with no :interval, or with an :interval map whose :units is "seconds" and whose
 * :value passes pos-int?.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

// valid-schedule-options: a map whose optional :interval has :units "seconds" and a positive :value.
public final class utils$valid_schedule_options__46315 extends AFunction {
    private static final Keyword intervalKeyword = Keyword.intern("interval");
    private static final Keyword unitsKeyword = Keyword.intern("units");
    private static final Keyword valueKeyword = Keyword.intern("value");
    private static final Var posIntVar = RT.var("clojure.core", "pos-int?");

    public Object invoke(Object scheduleOptions) {
        if(!(scheduleOptions instanceof Map))
            return false;
        // The test is on key presence, so {} passes but {:interval nil} goes on and then fails as
        // a non-map.
        if(!((Map)scheduleOptions).containsKey(intervalKeyword))
            return true;
        // pos-int? accepts only positive fixed-precision integers, so a :value of 30 passes, while
        // 0, 1.5 and "30" fail.
        Object interval = RT.get(scheduleOptions, intervalKeyword);
        return interval instanceof Map
            && "seconds".equals(RT.get(interval, unitsKeyword))
            && RT.booleanCast(((IFn)posIntVar.getRawRoot()).invoke(RT.get(interval, valueKeyword)));
    }
}

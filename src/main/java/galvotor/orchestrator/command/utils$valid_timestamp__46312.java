/*
 * Accepts a string that ISO_DATE_TIME can parse: a date and a time, with an optional offset and
 * zone id. A date with no time fails.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

// valid-timestamp: an ISO 8601 date and time.
public final class utils$valid_timestamp__46312 extends AFunction {
    public Object invoke(Object timestamp) {
        if(!(timestamp instanceof String))
            return false;
        try {
            // The parsed value is dropped, since only whether parsing throws decides the answer.
            DateTimeFormatter.ISO_DATE_TIME.parse((String)timestamp);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}

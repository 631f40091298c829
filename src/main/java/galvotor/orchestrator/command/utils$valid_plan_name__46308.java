package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

// valid-plan-name: like a task name, but plans may nest in any number of `::` parts.
public final class utils$valid_plan_name__46308 extends AFunction {
    private static final Pattern planNamePattern = Pattern.compile("[a-z][a-z0-9_]*(::[a-z][a-z0-9_]*)*");

    public Object invoke(Object planName) {
        // "a::b::c" passes. Each part must start with a letter, so "a::1b" and "a::" fail.
        return planName instanceof String && planNamePattern.matcher((String)planName).matches();
    }
}

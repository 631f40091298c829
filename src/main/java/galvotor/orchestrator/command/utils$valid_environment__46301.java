/*
 * True only for a non-empty string made entirely of lowercase ASCII letters, digits and
 * underscores. matches() must cover the whole string, so "Prod", "dev-1" and "" fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

// valid-environment: an environment name, lowercase letters, digits and underscores.
public final class utils$valid_environment__46301 extends AFunction {
    private static final Pattern environmentPattern = Pattern.compile("[a-z0-9_]+");

    public Object invoke(Object environment) {
        return environment instanceof String && environmentPattern.matcher((String)environment).matches();
    }
}

/*
 * Accepts a lowercase letter, then lowercase letters, digits or underscores, with at most one "::"
 * part. "mod" and "mod::task" pass, while "mod::a::b" and "Mod" fail.
 */
package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

// valid-task-name: `module` or `module::task`, each part [a-z][a-z0-9_]*.
public final class utils$valid_task_name__46306 extends AFunction {
    private static final Pattern taskNamePattern = Pattern.compile("[a-z][a-z0-9_]*(::[a-z][a-z0-9_]*)?");

    public Object invoke(Object taskName) {
        return taskName instanceof String && taskNamePattern.matcher((String)taskName).matches();
    }
}

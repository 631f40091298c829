package galvotor.orchestrator.command;

import clojure.lang.AFunction;

import java.util.Set;

// valid-status: one of the states a job goes through.
public final class utils$valid_status__46310 extends AFunction {
    private static final Set<String> jobStates =
        Set.of("new", "ready", "running", "stopping", "stopped", "finished", "failed");

    public Object invoke(Object status) {
        // The match is exact and case-sensitive, so keywords such as :running fail.
        return status instanceof String && jobStates.contains(status);
    }
}

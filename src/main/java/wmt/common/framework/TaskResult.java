package wmt.common.framework;

/** How a run of a StateMachine ended; its event's value holds the run's messages (String[]). */
public final class TaskResult extends StateType {
    public static final TaskResult SUCCESS = new TaskResult("SUCCESS", true);
    public static final TaskResult SUCCESS_WITH_WARNINGS = new TaskResult("SUCCESS_WITH_WARNINGS", true);
    public static final TaskResult FAILURE = new TaskResult("FAILURE", false);
    public static final TaskResult FAILURE_NOT_RESPONDING = new TaskResult("FAILURE_NOT_RESPONDING", false);

    private final boolean succeeded;

    private TaskResult(String name, boolean succeeded) {
        super(name);
        this.succeeded = succeeded;
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}

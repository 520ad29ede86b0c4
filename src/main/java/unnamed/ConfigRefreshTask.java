package unnamed;

/**
 * A task that polls the terminal's config refresh: PollResultHandler turns the poll's reply into
 * the code the task completes with.
 */
abstract class ConfigRefreshTask
{
    /** The poll request whose reply is awaited, or null when none is pending. */
    abstract Source getRequest();

    /** Ends the task with the outcome code of the poll. */
    abstract void complete(int code);
}

package unnamed;

/**
 * A simple interface called when the result of a job completes.
 */
public interface ResultHandler
{
    /**
     * A new result is available.
     *
     * @param info The information about the outcome.
     */
    void onResult(final Object info);

    /**
     * A new status update for the job.
     *
     * @param status The status.
     */
    void onStatus(final ErrorStatus status);
}

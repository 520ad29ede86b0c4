package unnamed;

/**
 *
 * A callback object used to report the outcome of a task to its
 * {@link DependentServiceModel}.
 *
 */
public class ResultReporter
{
    /**
     * The model the results are reported to.
     */
    final DependentServiceModel nb;

    /**
     * Constructor. Set the reference to the object using this callback,
     * {@link #nb}.
     *
     * @param taskSource
     *            The creating object
     */
    ResultReporter(DependentServiceModel taskSource)
    {
        this.nb = taskSource;
    }

    /**
     * Reports the success of the task.
     */
    public void finish()
    {
        // finish and finishWithWarnings share the first call and differ in the second. The
        // warnings are added before that second call. Every outcome ends with updateProgress.
        this.nb.publishSignatureChanges();
        this.nb.completePrepareService();
        this.nb.updateProgress();
    }

    /**
     * Reports the success of the task, with warnings.
     */
    public void finishWithWarnings(String[] messages)
    {
        this.nb.publishSignatureChanges();
        this.nb.addWarningMessages(messages);
        this.nb.completePrepareService();
        this.nb.updateProgress();
    }

    /**
     * Reports the errors which occurred during the task.
     */
    public void reportErrors(String[] errorDescriptions)
    {
        // Errors skip publishSignatureChanges and are passed straight on with their descriptions.
        this.nb.failService(errorDescriptions);
        this.nb.updateProgress();
    }
}

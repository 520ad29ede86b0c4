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
    final DependentServiceModel model;

    /**
     * Constructor. Set the reference to the object using this callback,
     * {@link #model}.
     *
     * @param taskSource
     *            The creating object
     */
    ResultReporter(DependentServiceModel taskSource)
    {
        this.model = taskSource;
    }

    /**
     * Reports the success of the task.
     */
    public void finish()
    {
        // finish and finishWithWarnings share the first call and differ in the second. The
        // warnings are added before that second call. Every outcome ends with updateProgress.
        this.model.publishSignatureChanges();
        this.model.completePrepareService();
        this.model.updateProgress();
    }

    /**
     * Reports the success of the task, with warnings.
     */
    public void finishWithWarnings(String[] messages)
    {
        this.model.publishSignatureChanges();
        this.model.addWarningMessages(messages);
        this.model.completePrepareService();
        this.model.updateProgress();
    }

    /**
     * Reports the errors which occurred during the task.
     */
    public void reportErrors(String[] errorDescriptions)
    {
        // Errors skip publishSignatureChanges and are passed straight on with their descriptions.
        this.model.failService(errorDescriptions);
        this.model.updateProgress();
    }
}

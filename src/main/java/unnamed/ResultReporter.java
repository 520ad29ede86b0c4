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
        DependentServiceModel.access$700(this.nb);
        DependentServiceModel.access$800(this.nb);
        this.nb.updateProgress();
    }

    /**
     * Reports the success of the task, with warnings.
     */
    public void finishWithWarnings(String[] messages)
    {
        DependentServiceModel.access$700(this.nb);
        this.nb.addWarningMessages(messages);
        DependentServiceModel.access$1200(this.nb);
        this.nb.updateProgress();
    }

    /**
     * Reports the errors which occurred during the task.
     */
    public void reportErrors(String[] errorDescriptions)
    {
        // Errors skip access$700 and are passed straight on with their descriptions.
        DependentServiceModel.access$1300(this.nb, errorDescriptions);
        this.nb.updateProgress();
    }
}

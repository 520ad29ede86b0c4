package unnamed;

/**
 * An action to refresh its target.
 */
final class RefreshAction7 implements Callback
{
    private Refreshable target;

    /**
     * Constructor.
     *
     * @param target The component to refresh.
     */
    RefreshAction7(final Refreshable target)
    {
        this.target = target;
    }

    /**
     * Every run refreshes the target fixed at construction, which must be non-null.
     */
    public final void run()
    {
        target.refresh();
    }
}

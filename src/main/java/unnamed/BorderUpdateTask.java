package unnamed;

/**
 * Redraws the updater's border whenever one of its fields changes.
 */
final class BorderUpdateTask implements Callback
{
    private final ValidationBorderUpdater updater;

    BorderUpdateTask(ValidationBorderUpdater updater)
    {
        this.updater = updater;
    }

    public void run()
    {
        ValidationBorderUpdater.updateBorder(updater);
    }
}

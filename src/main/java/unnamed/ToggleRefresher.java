package unnamed;

/**
 * Shows the toggle's model again on each change of it.
 */
final class ToggleRefresher implements Callback
{
    private final SelectionToggle owner;

    ToggleRefresher(SelectionToggle owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.refresh();
    }
}

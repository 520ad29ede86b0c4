package unnamed;

/** Records the state a DebouncedToolbar is asked to show and (re)starts its delay, on the Swing thread. */
final class ToolbarStateTask implements Runnable
{
    private final DebouncedToolbar owner;
    private final boolean visible;

    ToolbarStateTask(DebouncedToolbar owner, boolean visible)
    {
        this.owner = owner;
        this.visible = visible;
    }

    public void run()
    {
        owner.visible = visible;
        owner.delayTimer.restart();
    }
}

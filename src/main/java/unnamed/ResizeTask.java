package unnamed;

/**
 * Run later on the event thread when a popup's panel was laid out at another size than its
 * content's: the popup takes its content's size again.
 */
final class ResizeTask implements Runnable
{
    private final ResizeLayout layout;

    ResizeTask(ResizeLayout layout)
    {
        this.layout = layout;
    }

    public final void run()
    {
        if (layout.owner.popupMenu != null)
        {
            layout.owner.popupMenu.pack();
        }
    }
}

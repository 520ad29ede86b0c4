/*
 * When run, calls repaint on the owner's field c, and does nothing else.
 */
package unnamed;

/**
 * Repaints a LayoutHelper's component.
 */
final class RepaintTask implements Runnable
{
    private final LayoutHelper owner;

    RepaintTask(LayoutHelper owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.c.repaint();
    }
}

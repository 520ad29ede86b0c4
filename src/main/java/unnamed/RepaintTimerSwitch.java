package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Runs a LayoutHelper's repaint timer only while its component is in a shown window.
 */
final class RepaintTimerSwitch implements AncestorListener
{
    private final LayoutHelper owner;

    RepaintTimerSwitch(LayoutHelper owner)
    {
        this.owner = owner;
    }

    public void ancestorAdded(AncestorEvent event)
    {
        owner.timer.start();
    }

    public void ancestorRemoved(AncestorEvent event)
    {
        owner.timer.stop();
    }

    public void ancestorMoved(AncestorEvent event)
    {
    }
}

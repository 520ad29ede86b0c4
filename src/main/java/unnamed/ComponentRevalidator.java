/*
 * Invalidates and revalidates one JComponent whenever the watched component moves, resizes or
 * becomes shown. The host argument is accepted but not stored.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

final class ComponentRevalidator extends ComponentAdapter
{
	private JComponent target;

    ComponentRevalidator(final ComponentHost host, final JComponent component)
    {
        this.target = component;
    }

    public final void componentMoved(ComponentEvent e)
    {
        this.revalidateTarget();
    }

    public final void componentResized(ComponentEvent e)
    {
        this.revalidateTarget();
    }

    public final void componentShown(ComponentEvent e)
    {
        this.revalidateTarget();
    }

    private void revalidateTarget()
    {
        // The layout is marked stale before revalidate queues a new layout pass for the target.
        this.target.invalidate();
        this.target.revalidate();
    }
}

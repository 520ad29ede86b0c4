package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

import wmt.common.gui.utilities.ComponentDelegate;
import wmt.common.gui.utilities.DelegatingComponent;

/**
 * Enabling and painting go through the delegate; applyEnabled and paintSuper give direct access
 * to JPanel's own behaviour, which the overrides bypass.
 */
public final class EnableablePanel extends JPanel
    implements DelegatingComponent
{

    public EnableablePanel()
    {
        delegate = new ComponentDelegate(this, 1);
    }

    public final void setEnabled(boolean flag)
    {
        delegate.setEnabled(flag);
    }

    public final void applyEnabled(boolean flag)
    {
        super.setEnabled(flag);
    }

    public final void paint(Graphics g)
    {
        delegate.paint(g);
    }

    public final void paintSuper(Graphics g)
    {
        super.paint(g);
    }

    private ComponentDelegate delegate;
}

package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

import wmt.common.gui.utilities.DisableableComponent;
import wmt.common.gui.utilities.EnabledStateDelegate;

/**
 * Enabling and painting go through the delegate; setSuperEnabled and paintSuper give direct access
 * to JPanel's own behaviour, which the overrides bypass.
 */
public final class EnableablePanel extends JPanel
    implements DisableableComponent
{

    public EnableablePanel()
    {
        delegate = new EnabledStateDelegate(this, 1);
    }

    public final void setEnabled(boolean flag)
    {
        delegate.setEnabled(flag);
    }

    public final void setSuperEnabled(boolean flag)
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

    private EnabledStateDelegate delegate;
}

/*
 * A JLabel that sends enabling and painting through a ComponentDelegate built around it, and keeps
 * its own copy of the icon so that an ActionListener callback can apply it again and repaint.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.Timer;

import wmt.common.gui.utilities.ComponentDelegate;
import wmt.common.gui.utilities.DelegatingComponent;

public final class AnimatedIconLabel extends JLabel implements ActionListener, DelegatingComponent
{
    private ComponentDelegate painter;
    private Icon icon = null;
    private Icon disabledIcon = null;
    private Timer timer = null;

         //create an empty label
    public AnimatedIconLabel()
    {
        this(false);
    }
         //create a label with the given text
    public AnimatedIconLabel(String text)
    {
        this(false);
        setText(text);
    }

    private AnimatedIconLabel(boolean doubleBuffered)
    {
        // Both public constructors chain here, so in the text constructor the delegate exists
        // before setText runs.
        painter = new ComponentDelegate(this,
                                   0);
    }

    public final void setEnabled(boolean enabled)
    {
        // Enabling goes to the delegate instead of JLabel, while applyEnabled is the method that
        // changes JLabel's own enabled state.
        painter.setEnabled(enabled);
    }

    public final void applyEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
    }

    /**
     * Painting is delegated to the painter; paintSuper reaches the JLabel paint without coming
     * back here.
     */
    public final void paint(Graphics g)
    {
        painter.paint(g);
    }

    public final void paintSuper(Graphics g)
    {
        super.paint(g);
    }

     //store icon
    public final void setIcon(Icon icon)
    {
        // The field copy is what actionPerformed applies again later.
        this.icon         = icon;
        super.setIcon(icon);
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Only events with a null source trigger the refresh; events from any other source are
        // ignored.
        if(e.getSource() == null)
        {
            getIcon();
            super.setIcon(icon);
            repaint();
        }
    }
}

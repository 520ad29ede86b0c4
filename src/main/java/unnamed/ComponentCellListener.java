package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import wmt.common.framework.ComponentType;

/**
 * A unit's cell of the replaceable-units grid as a view of its component: the registry's mouse
 * handler goes on the cell and its labels, a ghosted unit (expected, not detected) is greyed.
 */
final class ComponentCellListener implements Dependent
{
    private final JPanel panel;

    ComponentCellListener(JPanel panel, boolean ghosted, ComponentType type, ComponentGrid grid)
    {
        this.panel = panel;
        panel.setToolTipText(type.getDisplayName());
        if (ghosted)
        {
            Component[] parts = panel.getComponents();
            for (int i = 0; i < parts.length; i++)
                parts[i].setEnabled(false);
        }
    }

    public void addHandler(MouseInputAdapter handler)
    {
        apply(panel, handler, true);
    }

    public void removeHandler(MouseInputAdapter handler)
    {
        apply(panel, handler, false);
    }

    private static void apply(Component c, MouseInputAdapter handler, boolean add)
    {
        if (add)
        {
            c.addMouseListener(handler);
            c.addMouseMotionListener(handler);
        }
        else
        {
            c.removeMouseListener(handler);
            c.removeMouseMotionListener(handler);
        }
        if (c instanceof JComponent)
        {
            Component[] parts = ((JComponent)c).getComponents();
            for (int i = 0; i < parts.length; i++)
                apply(parts[i], handler, add);
        }
    }
}

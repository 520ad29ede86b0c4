/*
 * Each layout is an ordered array of item factories from which a caller builds a tool bar's
 * components. The two factories ignore their owner argument and make a new label on every call. As
 * a result, the eight CELL entries give eight separate cells.
 */
package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.DebouncedToolbar;

/**
 * The item layouts of the status tool bars. DEBOUNCED is the main window's connection indicator:
 * a connection icon leading eight cells that light while the terminal is connected.
 */
public final class ToolbarLayouts
{
    private static final ToolbarItemFactory ICON = new ToolbarItemFactory()
    {
        public JComponent create(DebouncedToolbar owner)
        {
            // Swing shows the disabled icon when the label is disabled, so setEnabled alone
            // switches it between connected and disconnected.
            JLabel label = new JLabel(Icons.CONNECTED.getIcon());
            label.setDisabledIcon(Icons.DISCONNECTED.getIcon());
            label.setName("connectionIcon");
            return label;
        }
    };
    private static final ToolbarItemFactory CELL = new ToolbarItemFactory()
    {
        public JComponent create(DebouncedToolbar owner)
        {
            JLabel cell = new JLabel();
            cell.setOpaque(true);
            cell.setBackground(Color.GREEN.darker());
            cell.setBorder(BorderFactory.createLineBorder(Color.GRAY));
            cell.setPreferredSize(new Dimension(6, 12));
            return cell;
        }
    };

    public static final ToolbarLayouts DEBOUNCED =
        new ToolbarLayouts(new ToolbarItemFactory[] { ICON, CELL, CELL, CELL, CELL, CELL, CELL, CELL, CELL });

    private final ToolbarItemFactory[] factories;

    private ToolbarLayouts(ToolbarItemFactory[] factories)
    {
        this.factories = factories;
    }

    public ToolbarItemFactory[] getItemFactories()
    {
        // A shallow copy: callers cannot change the shared array's order, but they do get the
        // shared factory objects.
        return (ToolbarItemFactory[])factories.clone();
    }
}

package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.gui.utilities.GridConstraints;

/**
 * The replaceable units of a terminal side by side: an IDU's in one row, an INU's in rows of
 * eight (its unit's slots).
 */
final class ComponentGrid
{
    private final JPanel panel = new JPanel(new ColumnLayout());
    private final int columns;
    private final Map panels = new HashMap();
    private int count;

    ComponentGrid(GroupKind kind)
    {
        columns = kind.isIdu() ? Integer.MAX_VALUE : 8;
        panel.setOpaque(false);
    }

    void add(JComponent cell)
    {
        panel.add(cell, new GridConstraints(count % columns, count / columns, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        count++;
    }

    /** A unit's cell, kept by its context. */
    void add(ComponentContext context, ComponentType type, ConstantValue status, JComponent cell)
    {
        panels.put(context, cell);
        add(cell);
    }

    /** The cell of a unit, or null. */
    JComponent getCell(ComponentContext context)
    {
        return (JComponent)panels.get(context);
    }

    JComponent getComponent()
    {
        return panel;
    }
}

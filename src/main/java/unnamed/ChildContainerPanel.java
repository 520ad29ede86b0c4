/*
 * Grid container for child ComponentHost2 hosts. The constructor puts each non-null host in column
 * i % columns and row i / columns. setPosition, setDataModel and configure are passed down to
 * every non-null child, while the orientation, property and component setters do nothing, and the
 * label, parent panel and layout are null. The selection handler is attached to the container
 * panel itself, not to the children.
 */
package unnamed;

import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Lays child hosts out row by row in a fixed number of columns; a null child leaves its cell
 * empty (own, master, empty, secondary puts the secondary under the master).
 */
public final class ChildContainerPanel implements ComponentHost2
{
    private final JPanel panel = new JPanel(new ColumnLayout());
    private final ComponentHost2[] children;
    private final NodeConfig settings;
    private final HierarchyNode context;

    public ChildContainerPanel(HierarchyNode node, ComponentHost2[] hosts, int columns, NodeConfig config)
    {
        context = node;
        children = hosts;
        settings = config;
        panel.setOpaque(false);
        int gap = config.getGap();
        for (int i = 0; i < hosts.length; i++)
        {
            // A null host is skipped but still uses up its index, so the hosts after it keep their
            // own cells.
            if (hosts[i] == null)
                continue;
            // Example with columns = 2: index 3 goes to column 1, row 1, and index 2 goes to
            // column 0, row 1.
            int column = i % columns, row = i / columns;
            // The first row gets no top inset and the first column no left inset; every other cell
            // gets 2 + gap pixels, so the gap only separates cells from each other. Weights of 1.0
            // share any spare space equally among the cells.
            panel.add(hosts[i].getComponent(), new GridConstraints(column, row, 1, 1, 1.0D, 1.0D, 18, 1,
                new Insets(row != 0 ? 2 + gap : 0, column != 0 ? 2 + gap : 0, 0, 0), 0, 0));
        }
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    public final JComponent getLabel()
    {
        return null;
    }

    public final void setPosition(EdgePosition position)
    {
        for (int i = 0; i < children.length; i++)
            if (children[i] != null)
                children[i].setPosition(position);
    }

    public final void setOrientation(EdgePosition orientation)
    {
    }

    public final void setProperty(InputHandler handler, Object value)
    {
    }

    public final void setComponent(JComponent component)
    {
    }

    public final void setDataModel(DataModel model)
    {
        for (int i = 0; i < children.length; i++)
            if (children[i] != null)
                children[i].setDataModel(model);
    }

    public final void setSelectionHandler(MouseInputAdapter handler)
    {
        // Each call adds the handler again, both as a mouse listener and as a motion listener, on
        // this panel only; the children do not receive it.
        panel.addMouseListener(handler);
        panel.addMouseMotionListener(handler);
        panel.setCursor(NodeConfig.getSelectionCursor());
    }

    public final ComponentHost2 getParentPanel()
    {
        return null;
    }

    public final Accessor getValueSource()
    {
        // Each call returns a new ConstantValue that wraps its own empty HashMap.
        return new ConstantValue(new HashMap());
    }

    public final NamedItemPanel getLayout()
    {
        return null;
    }

    /** Registers this container for each direction, then configures every child alike. */
    public final void configure(HierarchyNode node, DependencyRegistry registry, PortDirection[] directions)
    {
        // The container registers under its own context node, once for each direction, before the
        // children configure themselves with the same node, registry and directions.
        for (int i = 0; i < directions.length; i++)
            settings.getConnectionRegistry().register(registry, this, node, directions[i], context);
        for (int i = 0; i < children.length; i++)
            if (children[i] != null)
                children[i].configure(node, registry, directions);
    }
}

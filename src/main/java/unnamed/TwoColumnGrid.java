/*
 * Lays its child hosts out in a two-column grid and passes the data model and configuration down
 * to them. The children fill rows in pairs under an optional full-width first row. Selection,
 * highlight and orientation calls do nothing here, and the value source offers an empty map.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.GridConstraints;

public final class TwoColumnGrid implements ComponentHost2 {
    private final JPanel gridPanel;
    private final JPanel detailPanel;
    private final ComponentHost2 children[];
    private final NodeConfig settings;
    private final HierarchyNode context;

    public TwoColumnGrid(HierarchyNode node, NodeConfig options, ComponentHost2 hosts[]) {
        gridPanel = new JPanel(new ColumnLayout());
        detailPanel = new JPanel(new BorderLayout());
        context = node;
        children = hosts;
        settings = options;
        gridPanel.setOpaque(false);
        detailPanel.setOpaque(false);
        // Runs the layout once at construction.
        setPosition(POSITION_RIGHT);
    }

    public final JComponent getComponent() {
        return gridPanel;
    }

    public final void setPosition(EdgePosition position) {
        // The position is only checked, not used; the layout is the same for either side.
        assert position == POSITION_LEFT || position == POSITION_RIGHT;
        gridPanel.removeAll();
        int i;
        // an odd child count puts the first child alone on a full-width row
        if ((i = children.length & 1) == 1) {
            addChild(children[0], 0, 0, 2, 1);
        }
        // Paired children get a preferred width of 150 and keep their own height. Example with 5
        // children: i is 1, so children 1 to 4 take columns 0, 1, 0, 1 and rows 1, 1, 2, 2; with 4
        // children, row 0 stays empty and they fill rows 1 and 2.
        for (int j = 0; j < children.length - i; j++) {
            ComponentHost2 child;
            JComponent component;
            (component = (child = children[j + i]).getComponent()).setPreferredSize(new Dimension(150, component.getPreferredSize().height));
            addChild(child, j & 1, j / 2 + 1, 1, 1);
        }

    }

    private void addChild(ComponentHost2 child, int i, int j, int k, int l) {
        // Each cell takes weight 1 in both directions and fills it; cells off row 0 get 2 pixels
        // above and cells off column 0 get 2 pixels to the left, leaving a gap between neighbours.
        gridPanel.add(child.getComponent(), new GridConstraints(i, j, k, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(j != 0 ? 2 : 0, i != 0 ? 2 : 0, 0, 0), 0, 0));
    }

    public final void setOrientation(EdgePosition position) {
    }

    public final void setSelected(boolean flag) {
    }

    public final void setHighlighted(boolean flag) {
    }

    public final void setComponent(JComponent component) {
        // The detail panel holds one component at a time.
        detailPanel.removeAll();
        detailPanel.add(component, "Center");
    }

    public final void setDataModel(DataModel model) {
        for (int j = 0; j < children.length; j++) {
            children[j].setDataModel(model);
        }
    }

    public final void setSelectionHandler(MouseInputAdapter adapter) {
        gridPanel.addMouseListener(adapter);
        gridPanel.addMouseMotionListener(adapter);
        gridPanel.setCursor(NodeConfig.getSelectionCursor());
    }

    public final void removeListener(MouseInputAdapter adapter) {
        gridPanel.removeMouseListener(adapter);
        gridPanel.removeMouseMotionListener(adapter);
    }

    public final void setProperty(InputHandler handler, Object obj) {
    }

    public final NamedItemPanel getLayout() {
        return null;
    }

    public final ComponentHost2 getParentPanel() {
		return null;
	}

	public final Accessor getValueSource() {
        // Returns a new constant empty map on each call.
        return (new ConstantValue(new HashMap()));
    }

    public final void configure(HierarchyNode node, DependencyRegistry d, PortDirection directions[]) {
        int i = directions.length;
        for (int j = 0; j < i; j++) {
            PortDirection direction = directions[j];
            // Registers this grid once per direction with the settings' registry, then passes the
            // same arguments to every child.
            settings.getConnectionRegistry().register(d, this, node, direction, context);
        }

        ComponentHost2 hosts[];
        int k = (hosts = children).length;
        for (int l = 0; l < k; l++) {
            ComponentHost2 child;
            (child = hosts[l]).configure(node, d, directions);
        }

    }

    public final JComponent getLabel() {
        return null;
    }
}

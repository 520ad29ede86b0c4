package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Hosts laid out row by row in a fixed number of columns; a null host leaves its cell empty (a
 * radio card's panel with its outdoor units beside it: card and first ODU on the first row, the
 * second ODU under the first). The first host names the whole.
 */
public final class MultiColumnPanel implements ComponentHost2 {
    private final JPanel panel = new JPanel(new GridBagLayout());
    private final ComponentHost2[] hosts;
    private final HierarchyNode node;
    private final NodeConfig settings;

    public MultiColumnPanel(HierarchyNode node, ComponentHost2[] hosts, int columns, NodeConfig settings) {
        this.node = node;
        this.hosts = hosts;
        this.settings = settings;
        panel.setOpaque(false);
        for (int i = 0; i < hosts.length; i++) {
            if (hosts[i] == null)
                continue;
            int column = i % columns;
            int row = i / columns;
            panel.add(hosts[i].getComponent(), new GridConstraints(column, row, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(row == 0 ? 0 : 2, column == 0 ? 0 : 2, 0, 0), 0, 0));
        }
    }

    private ComponentHost2 first() {
        return hosts[0];
    }

    public JComponent getComponent() {
        return panel;
    }

    public JComponent getLabel() {
        return first().getLabel();
    }

    public NamedItemPanel getLayout() {
        return first().getLayout();
    }

    public ComponentHost2 getParentPanel() {
        return null;
    }

    public Accessor getValueSource() {
        return first().getValueSource();
    }

    /** The detail component goes to the first host. */
    public void setComponent(JComponent component) {
        first().setComponent(component);
    }

    public void setDataModel(DataModel model) {
        for (int i = 0; i < hosts.length; i++)
            if (hosts[i] != null)
                hosts[i].setDataModel(model);
    }

    public void setSelectionHandler(MouseInputAdapter handler) {
        for (int i = 0; i < hosts.length; i++)
            if (hosts[i] != null)
                hosts[i].setSelectionHandler(handler);
    }

    public void removeHandler(MouseInputAdapter handler) {
        for (int i = 0; i < hosts.length; i++)
            if (hosts[i] != null)
                hosts[i].removeHandler(handler);
    }

    public void setProperty(InputHandler key, Object value) {
        for (int i = 0; i < hosts.length; i++)
            if (hosts[i] != null)
                hosts[i].setProperty(key, value);
    }

    /** Registers the whole once per direction, then each host. */
    public void configure(HierarchyNode treeNode, DependencyRegistry registry, PortDirection[] directions) {
        for (int i = 0; i < directions.length; i++)
            settings.getConnectionRegistry().register(registry, this, treeNode, directions[i], node);
        for (int i = 0; i < hosts.length; i++)
            if (hosts[i] != null)
                hosts[i].configure(treeNode, registry, directions);
    }
}

package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import unnamed.Accessor;
import unnamed.ComponentPanel;
import unnamed.ContainerPanel;
import unnamed.Describable2;
import unnamed.LabelledPanel;
import unnamed.LockOutBootPanel;
import unnamed.Owner;
import unnamed.PortSet;
import unnamed.PortSlot;
import unnamed.ProtectionPanelBuilder;
import unnamed.Scope;
import unnamed.ViewPanel;

import wmt.common.components.RouteSelectionModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ConfigurableComponent;

/**
 * The Port / Channel Status view of an Ethernet module: the diagram of its ports and channels
 * (ProtectionPanelBuilder over the module's route model), each node with its end-to-end status.
 */
public final class EthernetPanel2 implements ViewPanel {
    /** Builds the view from the models the screen hands it (LinkSettingsFactory's keys). */
    public static final Describable2 defaultHandler = new LinkSettingsFactory();

    private final Scope scope;
    private final ProtectionPanelBuilder diagram;
    private final ContainerPanel panel = new ContainerPanel(new BorderLayout());

    public EthernetPanel2(Owner model, ConfigurableComponent module, RouteSelectionModel routes) {
        scope = new Scope(model, LockOutBootPanel.createStatusEntry(module));
        PortSet ports = routes.getRouteModel();
        diagram = new ProtectionPanelBuilder(ports, routes, new TopologyNodeFactory(this, ports));
        panel.add(diagram.getComponent(), BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return panel;
    }

    public void attach(AttributedEvent event) {
        diagram.refresh();
    }

    /** A node of the diagram: its name and state. */
    static JComponent createNodeView(EthernetPanel2 owner, PortSlot node) {
        return new LabelledPanel(node);
    }

    /** Beside a node: its end-to-end link status. */
    static ComponentPanel createDetailPanel(EthernetPanel2 owner, PortSlot node, Accessor head) {
        return new ComponentPanel(node, new JComponent[] {new EndToEndPanel(owner.scope, node).getPanel()});
    }
}

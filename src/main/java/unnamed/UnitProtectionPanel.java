/*
 * Two-tab panel. The "Unit Protection" tab holds the protection listener, the link status panel
 * and a filler, and the "Module" tab shows the model's module component. execute refreshes the
 * panel from the Options model: it enables the first tab only while the config is ready, retitles
 * the module tab and gives the config its handler. The panel starts disabled.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JTabbedPane;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class UnitProtectionPanel extends AbstractHandler {
    private final JTabbedPane tabs = new JTabbedPane();
    private final ValidityGroup enabler = new ValidityGroup();
    private final UnitProtectionPanel2 protectionListener = new UnitProtectionPanel2(this);
    private final ContainerPanel panel = new ContainerPanel();
    private Options model;

    public UnitProtectionPanel(Options dataModel, Owner scope, ManagedSettings sa) {
        super(dataModel);
        model = dataModel;
        LinkStatusPanel ownerPanel = new LinkStatusPanel(scope,
                new SuppliedValue(sa, new ValueSupplier(this, dataModel, sa)));

        // These two components are shown or hidden together by setEnabled.
        enabler.add(dataModel.moduleComponent);
        enabler.add(ownerPanel.getPanel());

        panel.setLayout(new ColumnLayout());
        PortalLookAndFeel.applyStyle(panel);
        panel.add(protectionListener, new GridConstraints(0, 0).spanRow().fillHorizontal().insets(
                new Insets(0, 0, 12, 0)).build());
        panel.add(ownerPanel.getPanel(), new GridConstraints(0, 1).build());
        panel.add(new EmptyPanel(), new GridConstraints(10, 10).fillBoth().build());

        PortalLookAndFeel.applyStyle(dataModel.moduleComponent);
        tabs.addTab("Unit Protection", panel);
        tabs.addTab("Module", dataModel.moduleComponent);

        setLayout(new ColumnLayout());
        add(tabs, new GridConstraints(0, 0).fillBoth().build());
        setEnabled(false);
    }

    public final void execute() {
        if (model.config.isModelValid()) {
            boolean available = model.config.isReady();
            tabs.setEnabledAt(0, available);
            // Moves the selection to the Module tab when the protection tab becomes unavailable
            // while it is selected.
            if (!available && tabs.getSelectedIndex() == 0) {
                tabs.setSelectedIndex(1);
            }
        }

        if (model.moduleSettings.isModelValid()) {
            tabs.setTitleAt(1, model.moduleTitle.getTitle());
        }

        if (model.config.isModelValid()) {
            model.config.setHandler(protectionListener);
        }
    }

    public final void setEnabled(boolean enabled) {
        // Enabling also sets the visibility of the grouped module and link status components, so a
        // disabled panel hides them.
        enabler.setVisible(enabled);
        super.setEnabled(enabled);
    }
}

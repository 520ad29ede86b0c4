/*
 * Shows the view of the protection settings model inside a panel that is visible only while this
 * panel is active and the model is valid. onEventB stores the model and passes the event on.
 * handleChange swaps in the model's view when it differs from the one shown, and updateCursor
 * records the active flag that both visibility checks use.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The settings of the selected protection module: the view of its protection settings model
 * (ProtectionSettingsPanel: the protection controls and the East and West plug-ins), shown while
 * the model is valid.
 */
public final class PluginSettingsPanel extends AbstractPanel {
    private static final ModelIdentifier settingsKey = new ModelIdentifier(ComponentKind.PROTECTION_SETTINGS, ColorKey.DEFAULT);
    private final ContainerPanel viewPanel = new ContainerPanel(new BorderLayout());
    private Displayable model;
    private JComponent view;
    /**
     * Starts false, so nothing shows before updateCursor(true) has run.
     */
    private boolean active;

    public PluginSettingsPanel() {
        setLayout(new BorderLayout());
        add(viewPanel, BorderLayout.CENTER);
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {settingsKey};
    }

    public void onEventB(Context context) {
        Displayable settings = (Displayable) context.getModel(settingsKey);
        Preconditions.checkNoNulls(settings);
        model = settings;
        handleEvent(context);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
        viewPanel.setVisible(active && model.isModelValid());
        // Views are compared by identity, and the view is swapped only while the model is valid,
        // so an invalid model keeps its last view, hidden.
        if (model.isModelValid() && view != model.getView()) {
            view = model.getView();
            viewPanel.removeAll();
            viewPanel.add(view, BorderLayout.CENTER);
            // The children changed after layout, so the panel must be laid out again.
            viewPanel.revalidate();
        }
    }

    protected void updateCursor(boolean active) {
        super.updateCursor(active);
        this.active = active;
        // The null check lets this run before onEventB has supplied a model.
        viewPanel.setVisible(active && model != null && model.isModelValid());
    }
}

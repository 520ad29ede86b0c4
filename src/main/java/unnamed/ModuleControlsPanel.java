package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The diagnostic controls of the selected module: the title and view of the module's controls
 * model (a Displayable, such as ServiceModule or ModelPanel2), shown while the model is valid.
 */
public final class ModuleControlsPanel extends AbstractPanel {
    private static final ModelIdentifier controlsKey = new ModelIdentifier(ComponentKind.SERVICE_MODULE, ColorKey.PRIMARY);

    private final JLabel titleLabel = new JLabel();
    private final ContainerPanel viewPanel = new ContainerPanel(new BorderLayout());
    private Displayable model;
    private JComponent view;

    public ModuleControlsPanel() {
        setLayout(new BorderLayout(0, 12));
        PortalLookAndFeel.applyStyle(this);
        titleLabel.setFont(PortalLookAndFeel.getDefaultFont());
        add(titleLabel, BorderLayout.NORTH);
        add(viewPanel, BorderLayout.CENTER);
    }

    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {controlsKey};
    }

    public final void onEventB(Context context) {
        Displayable controls = (Displayable) context.getModel(controlsKey);
        Preconditions.checkNoNulls(controls);
        model = controls;
        handleEvent(context);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event) {
        boolean valid = model.isModelValid();
        viewPanel.setEnabled(valid);
        if (!valid)
            return;
        titleLabel.setText(model.getTitle());
        // The view is put in place once; the model keeps it up to date.
        if (view != model.getView()) {
            view = model.getView();
            viewPanel.removeAll();
            viewPanel.add(view, BorderLayout.CENTER);
            viewPanel.revalidate();
        }
    }

    protected final void updateCursor(boolean active) {
        super.updateCursor(active);
        viewPanel.setVisible(active);
    }
}

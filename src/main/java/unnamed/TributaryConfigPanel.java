/*
 * Swing panel with a mode combo, a tributary type combo and a required bus type display, each
 * under its label. The constructor builds the fixed layout, and bindContext ties the mode combo to
 * the Ethernet-over-TDM license feature view. updateFromModel pulls the combo models, the
 * renderer, the tooltip and the bus type state from a protection panel model on every call.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.components.ProtectionPanelModel;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ValidatedValue;
import wmt.common.framework.Severity;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Edits the tributary mode and type.
 */
public final class TributaryConfigPanel extends ContainerPanel {
    private final JLabel modeLabel = new JLabel();
    private final JLabel tributariesLabel = new JLabel();
    final FilterComboBox modeCombo = new FilterComboBox();
    private final FilterComboBox tributaryTypeCombo = new FilterComboBox();
    private final HelpLabel requiredBusTypeLabel = new HelpLabel(null, "ConfEditCircuits");

    private final JLabel busTypeValueLabel = new JLabel();

    private final ValidatedValueRenderer typeRenderer = new ValidatedValueRenderer();
    private final Binder2 bindingLayout = new Binder2();

    /**
     * Shared option that the mode combo shows until updateFromModel installs a real model.
     */
    public static final ValidatedValue unavailableOption = new FeatureRequiredValidation();

    public TributaryConfigPanel() {
        // Tributary type items get a transparent default icon and an incompatible-circuit icon for
        // error severity.
        typeRenderer.setDefaultIcon(Icons.load(this, "transparent24.gif"));
        typeRenderer.setIconFor(Severity.ERROR, Icons.load(this, "incompatible_circuit_type.gif"));

        // setLabelFor lets the M mnemonic move focus to the mode combo, and R does the same for
        // the tributary type combo.
        modeLabel.setDisplayedMnemonic('M');
        modeLabel.setLabelFor(modeCombo);
        modeLabel.setText("Mode:");

        modeCombo.setOptions(new ValidatedValue[]{unavailableOption});

        tributariesLabel.setDisplayedMnemonic('R');
        tributariesLabel.setLabelFor(tributaryTypeCombo);
        tributariesLabel.setText("Tributaries:");

        modeCombo.setName("TribModeCombo");
        modeCombo.setFont(PortalLookAndFeel.getLabelFont());

        tributaryTypeCombo.setName("TribTypeCombo");
        tributaryTypeCombo.setRenderer(typeRenderer);

        requiredBusTypeLabel.setLabel("Required Bus Type:", "Required Bus Type:");

        busTypeValueLabel.setFont(PortalLookAndFeel.getLabelFont());
        busTypeValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        setLayout(new ColumnLayout());

        GridConstraints gc;

        add(modeLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        add(modeCombo, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 24), 0, 0));

        add(tributariesLabel, new GridConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        add(tributaryTypeCombo, new GridConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 24), 0, 0));
        add(new EmptyPanel(), new GridConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 125, 0));

        add(requiredBusTypeLabel, new GridConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        add(busTypeValueLabel, new GridConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 12), 0, 0));
        add(new EmptyPanel(), new GridConstraints(5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));


        // 17 and 0 are the values of GridBagConstraints.WEST and NONE. This panel uses the same
        // position arguments as the empty panel placed beside the type combo.
        gc = new GridConstraints(3, 1, 1, 1, 0.0, 0.0,
                17, 0,
                new Insets(0, 0, 0, 0), 90, 0);
        EmptyPanel panel = new EmptyPanel();
        add(panel, gc);
    }

    public void bindContext(Scope context) {
        final LicenseFeaturesView features = new LicenseFeaturesView(context);
        // Each call creates a new feature view, so calling again binds another source to the mode
        // combo.
        final Accessor source = features.createFeatureView(FeatureLicenseType.ethernetOverTdm);

        bindingLayout.bind(source, modeCombo, new TributaryRefreshCallback(this, source));
    }

    public void updateFromModel(ProtectionPanelModel model) {
        ComboBoxModel modulationModel = model.getModulationModel();
        // Models are swapped only when they differ by identity, so repeated updates leave the
        // combos alone. The mode label and combo are shown only when there is more than one mode:
        // a model of size 1 hides both. Visibility is recomputed only when the model changes.
        if (modeCombo.getModel() != modulationModel) {
            modeCombo.setModel(modulationModel);
            final boolean modulationAvailable = modulationModel.getSize() > 1;
            modeLabel.setVisible(modulationAvailable);
            modeCombo.setVisible(modulationAvailable);
        }
        if (tributaryTypeCombo.getModel() != model.getCapacityModel()) {
            tributaryTypeCombo.setModel(model.getCapacityModel());
        }
        // The renderer is wrapped again on every call, around a disabled-item renderer built from
        // the current model.
        modeCombo.setRenderer(modeCombo.wrapRenderer(new DisabledItemRenderer(this, model)));
        // The tooltip follows whichever tributary type is currently selected.
        ValidatedValueRenderer.setToolTip(tributaryTypeCombo, tributaryTypeCombo.getSelectedItem());

        final SdhMode unit;
        // A null bus type hides both the bus type label and its value. Otherwise the value shows
        // the unit's text. When the link is not enabled, an incompatibility icon and tooltip are
        // added; when it is enabled, both are cleared so an earlier warning does not linger.
        if ((unit = model.getSettings()) != null) {
            if (model.isLinkEnabled()) {
                busTypeValueLabel.setIcon(null);
                busTypeValueLabel.setToolTipText(null);

            } else {
                busTypeValueLabel.setIcon(Icons.INCOMPATIBLE.getIcon(this, false));
                busTypeValueLabel.setToolTipText("This setting is incompatible with the terminal bus configuration.");
            }
            busTypeValueLabel.setText(unit.toString());
            busTypeValueLabel.setVisible(true);
            requiredBusTypeLabel.setVisible(true);
        } else {
            busTypeValueLabel.setVisible(false);
            requiredBusTypeLabel.setVisible(false);
        }
    }
}

/*
 * Displays a table of aux ports and two on/off toggles, line facing and radio facing loopback, all
 * drawn from one ValueRangeModel. onEventB takes that model from the event context and stores it.
 * handleChange then puts the model's table and selection models into the table, and copies the
 * model's maximum to the line toggle and its minimum to the radio toggle. In the other direction,
 * onEvent writes a toggled button back through setMaximum or setMinimum. auxPortModel stays null
 * until onEventB has run, so handleChange and onEvent must only be called after it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import wmt.common.components.ValueRangeModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.PlaceholderPanels;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Shows the aux ports and the loopback controls of the selected port.
 */
public final class AuxPortPanel extends AbstractPanel implements ModelEventListener
{
    /**
     * Set only by onEventB. The line loopback state is kept as the model's maximum and the radio
     * loopback state as its minimum.
     */
    private ValueRangeModel auxPortModel            = null;
    /**
     * Groups the table, the labels and both buttons so they can be enabled, reset and shown as a
     * unit. It starts disabled and handleChange enables it once the model is valid.
     */
    private final ValidityGroup validityGroup    = new ValidityGroup();

    private final ConfigTable portTable    = new ConfigTable(true);
    private final JScrollPane tableScroll        = new JScrollPane();
    /**
     * Bound again each time handleChange installs a new table model.
     */
    private final TableBinder     tableBinder     = new TableBinder();

    private final JLabel portLabel               = new JLabel();
    private final JLabel controlsLabel           = new JLabel();
    private final JPanel controlsPanel           = new JPanel();
    private final JLabel lineLoopbackLabel       = new JLabel();
    private final JLabel radioLoopbackLabel      = new JLabel();
    private final OnOffPanel lineLoopbackButton           = new OnOffPanel();
    private final OnOffPanel radioLoopbackButton           = new OnOffPanel();

    /**
     * Key used to look up the aux port model in the event context, and the only entry of portKeys.
     */
    private static final ModelIdentifier portKey
        = new ModelIdentifier(ComponentKind.AUX_PORT,
            ColorKey.AUX_PORT);

    private static final ModelIdentifier[] portKeys
        = new ModelIdentifier[] {
            portKey
        };

    private JPanel contentPanel;

    /**
     * Constructs a new panel that shows aux ports.
     */
    public AuxPortPanel() {
        validityGroup.add(portTable);
        validityGroup.add (tableScroll);
        validityGroup.add (portLabel);
        validityGroup.add (controlsLabel);
        validityGroup.add (lineLoopbackLabel);
        validityGroup.add (radioLoopbackLabel);
        validityGroup.add (lineLoopbackButton);
        validityGroup.add (radioLoopbackButton);
        // Everything starts disabled, so no control can be used before a valid model has arrived.
        validityGroup.setEnabled (false);

        portTable.setPreferredScrollableViewportSize(new Dimension(100, 100));
        portTable.getTableHeader().setReorderingAllowed(false);
        portTable.setName("AuxPortTable");

        tableScroll.getViewport().add(portTable);

        portLabel.setText("Select an AUX port to view controls:");
        portLabel.setDisplayedMnemonic('S');
        // Links the label to the table, so the 'S' mnemonic moves focus to it.
        portLabel.setLabelFor(portTable);
        portLabel.setName("AuxPortLineConfigLabel");

        lineLoopbackLabel.setText("Line Facing Loopback:");
        lineLoopbackLabel.setDisplayedMnemonic('l');
        lineLoopbackLabel.setLabelFor(lineLoopbackButton);
        lineLoopbackLabel.setFont(PortalLookAndFeel.getDefaultFont());
        // Button state changes reach onEvent, which compares the event source to tell the two
        // buttons apart.
        lineLoopbackButton.addStateListener(this);

        radioLoopbackLabel.setText("Radio Facing Loopback:");
        radioLoopbackLabel.setDisplayedMnemonic('r');
        radioLoopbackLabel.setLabelFor(radioLoopbackButton);
        radioLoopbackLabel.setFont(PortalLookAndFeel.getDefaultFont());
        radioLoopbackButton.addStateListener(this);

        controlsLabel.setText("Controls for the selected port:");

        controlsPanel.setLayout(new ColumnLayout());
        // Each loopback's label and button share a row index: 0 for line, 1 for radio. The label's
        // 12-pixel right inset spaces it from its button.
        controlsPanel.add
            (lineLoopbackLabel, new GridConstraints
                (0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        controlsPanel.add
            (lineLoopbackButton, new GridConstraints
                (1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        controlsPanel.add
            (radioLoopbackLabel, new GridConstraints
                (0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        controlsPanel.add
            (radioLoopbackButton, new GridConstraints
                (1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new ColumnLayout());
        mainPanel.add(portLabel, new GridConstraints
                      (0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                       0, 0));
        // The scroll pane is the only cell here with nonzero weights and BOTH fill, so it takes
        // all extra space.
        mainPanel.add(tableScroll, new GridConstraints
                      (0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0),
                       0, 0));
        mainPanel.add(controlsLabel, new GridConstraints
                      (1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 18, 0, 0),
                       0, 0));
        mainPanel.add(controlsPanel, new GridConstraints
                      (1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 18, 0, 0), 0,
                       0));

        // handleChange enables or disables this wrapper, not mainPanel, according to the model's
        // isValid.
        contentPanel = PlaceholderPanels.wrap(mainPanel,
                "There are no auxiliary ports on this product.");

        setLayout(new BorderLayout());
        add(contentPanel);
    }

    /**
     * Returns the models that this panel depends on for events.
     *
     * @return A list of models that this panel is dependent
     * on for events.
     */
    protected ModelIdentifier[] createItems() {
        // Returns the same static array on every call.
        return portKeys;
    }

    public void onEventB(final Context _event) {
        ValueRangeModel _auxPortModel
            = (ValueRangeModel) _event.getModel(portKey);

        // Checked before the field is assigned, so a missing model never replaces the stored one.
        Preconditions.checkNoNulls(_auxPortModel);

        // Stored before handleEvent runs, so that later handleChange and onEvent calls act on this
        // model.
        auxPortModel = _auxPortModel;

        handleEvent(_event);
    }

    public void onReset() {
        validityGroup.resetAll();
        super.onReset();
    }

    public void handleChange(final ValidatableModel _model,
                                     final AttributedEvent _modelEvent) {

        // Runs for every change, even from a model other than auxPortModel. Group enablement
        // always follows isModelValid.
        validityGroup.setEnabled(auxPortModel.isModelValid());

        if (_model == auxPortModel) {
            if (!auxPortModel.isModelValid()) {
                return;
            }

            // The model can be valid as a whole and still report isValid false. In that case the
            // wrapper is disabled and nothing is copied.
            if (!auxPortModel.isValid()) {
                contentPanel.setEnabled(false);
                return;
            }

            contentPanel.setEnabled(true);

            // Compared by reference. Only a new table model instance is installed, bound and fully
            // packed, so repeated changes do not rebind the same model.
            if (portTable.getModel() != auxPortModel.getTableModel()) {
                portTable.setModel(auxPortModel.getTableModel());
                tableBinder.bind(auxPortModel, portTable);
                portTable.packColumn(0, true);
                portTable.packColumns(0, 0, 0, true);
            }

            // Runs on every change, so column 0 is refit to the current rows.
            portTable.packColumn(0, true);

            if (portTable.getSelectionModel() != auxPortModel.getSelectionModel()) {
                portTable.setSelectionModel(auxPortModel.getSelectionModel());
            }

            // With zero rows, both toggles are disabled and keep whatever on state they last
            // showed.
            final boolean portsPresent = (auxPortModel.getTableModel().getRowCount() > 0);

            validityGroup.setComponentEnabled
                (lineLoopbackButton, portsPresent);
            validityGroup.setComponentEnabled
                (radioLoopbackButton, portsPresent);

            if (portsPresent) {
                // ON turns the toggle on. Any other state, not only OFF, turns it off.
                lineLoopbackButton.setOn
                    (auxPortModel.getMaximum() == DiagnosticState.ON);

                radioLoopbackButton.setOn
                    (auxPortModel.getMinimum() == DiagnosticState.ON);
            }
        } else {
            // Only trips when assertions are enabled. Otherwise a change from another model is
            // ignored after the enable step above.
            assert false : "Unknown model";
        }
    }

    protected void updateCursor (final boolean _busy) {
        super.updateCursor(_busy);

        // The grouped components are visible while _busy is true and hidden while it is false.
        validityGroup.setVisible (_busy);
    }

    public void onEvent(final ObjectEvent _event) {
        // Events from any other source are ignored.
        if (_event.getSource() == lineLoopbackButton)
            auxPortModel.setMaximum (toLoopbackState(lineLoopbackButton));
        else if (_event.getSource() == radioLoopbackButton)
            auxPortModel.setMinimum (toLoopbackState(radioLoopbackButton));
    }

    /**
     * Maps on to ON and off to OFF, the reverse of the comparisons in handleChange.
     */
    private static DiagnosticState toLoopbackState (OnOffPanel _button) {
        DiagnosticState result;
        if (_button.isOn())
            result = DiagnosticState.ON;
        else
            result = DiagnosticState.OFF;
        return result;
    }
}

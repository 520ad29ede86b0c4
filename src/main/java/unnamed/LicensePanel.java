/*
 * Shows a terminal's license state and lets the user pick a new license file. The constructor
 * builds and lays out captions, read-only fields and a capabilities table, and registers most of
 * them in a ValidityGroup that starts disabled. onEventB must run first: it takes the status,
 * license file selector and sensor model out of the context under the three keys, stores them and
 * hands the selector to the chooser. handleChange reads all three fields, refreshes the shared
 * displays, then routes to updateLicenseDetails, updateCertificateStatus or both, depending on
 * which model changed. The change button opens the chooser, and reset or hide close it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import wmt.common.components.LicenseFileSelector;
import wmt.common.components.StatusInfo;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.Icons;
import wmt.common.sensormodels.SensorModel;
import wmt.common.gui.utilities.GridConstraints;

public final class LicensePanel extends AbstractPanel
{
    /**
     * The status, license file and sensor models stay null until onEventB stores them, and
     * handleChange and both update methods dereference them, so onEventB has to run first.
     */
    private StatusInfo statusInfo;
    private SensorModel sensor;
    private LicenseFileSelector licenseFile;
    /**
     * Enables, disables, resets and shows or hides the registered components as one group;
     * licenseStatusLabel is never added, so those calls leave it unchanged.
     */
    private final ValidityGroup validity;
    private final ConfigTable table;
    private final JScrollPane tableScroll;
    private final TableBinder binding;
    private final JLabel capabilitiesLabel;
    private final JLabel certificateLabel;
    private final JLabel serialLabel;
    private final JLabel statusLabel;
    private final JLabel ethernetLabel;
    private final JLabel usedLabel;
    private final JLabel licensedLabel;
    private final JTextField ethernetField;
    private final JTextField usedField;
    private final JTextField licensedField;
    private final JLabel titleLabel;
    /**
     * Capacity graphic that receives the status model's type, usage (index and count) and settings
     * on every handleChange.
     */
    private final CapacityView licenseImage;
    private final JTextField serialField;
    private final JTextField statusField;
    /**
     * Package-visible so that handleAction can compare the event source against it.
     */
    final JButton changeLicenseButton;
    /**
     * Renderer for column 1; column 0 uses locationRenderer, and both are installed when
     * updateLicenseDetails binds a new capabilities model.
     */
    private final IconCellRenderer2 cellRenderer;
    private final JLabel newLicenseLabel;
    /**
     * Built with the owner frame; onEventB gives it the license file selector, and onReset and
     * onHide hide it if it is showing.
     */
    final EditorPanel fileChooser;
    /**
     * Context keys for the three models that onEventB reads; createItems hands out the array built
     * from them.
     */
    private static final ModelIdentifier statusKey = new ModelIdentifier(ComponentKind.LICENSE_STATUS, ColorKey.DEFAULT);
    private static final ModelIdentifier fileKey = new ModelIdentifier(ComponentKind.LICENSE_FILE, ColorKey.DEFAULT);
    private static final ModelIdentifier modelKey = new ModelIdentifier(ComponentKind.SENSOR_MODEL, ColorKey.DEFAULT);
    private static final ModelIdentifier keys[] =
    {
        statusKey, fileKey, modelKey
    };
    private final PhysicalLocationRenderer locationRenderer;
    private JLabel licenseStatusLabel;

    public LicensePanel(Frame owner)
    {
        validity = new ValidityGroup();
        table = new ConfigTable(true);
        tableScroll = new JScrollPane();
        binding = new TableBinder();
        capabilitiesLabel = new JLabel();
        certificateLabel = new JLabel();
        serialLabel = new JLabel();
        statusLabel = new JLabel();
        ethernetLabel = new JLabel();
        usedLabel = new JLabel();
        licensedLabel = new JLabel();
        ethernetField = new JTextField();
        usedField = new JTextField();
        licensedField = new JTextField();
        titleLabel = new JLabel(Icons.LICENSE_STATUS.getIcon());
        licenseImage = new CapacityView();
        serialField = new JTextField();
        statusField = new JTextField();
        changeLicenseButton = new JButton();
        newLicenseLabel = new JLabel();
        locationRenderer = new PhysicalLocationRenderer();
        licenseStatusLabel = new JLabel("License Status:");
        statusInfo = null;
        licenseFile = null;
        // Every component added here is disabled right after, and handleChange enables them only
        // when both the status and license file models are valid.
        validity.add(licenseImage);
        validity.add(certificateLabel);
        validity.add(serialLabel);
        validity.add(statusLabel);
        validity.add(ethernetField);
        validity.add(titleLabel);
        validity.add(ethernetLabel);
        validity.add(usedLabel);
        validity.add(licensedLabel);
        validity.add(serialField);
        validity.add(statusField);
        validity.add(usedField);
        validity.add(licensedField);
        validity.add(capabilitiesLabel);
        validity.add(table);
        validity.add(tableScroll);
        validity.add(changeLicenseButton);
        validity.add(newLicenseLabel);
        validity.setEnabled(false);
        // Created with this panel and attached only to the change-license button.
        DelegatingActionListener3 listener = new DelegatingActionListener3(this);
        certificateLabel.setText("Active License Certificate Details:");
        // Deliberately tiny viewport size, so the scroll pane's own preferred size of 450 by 300,
        // set below, decides the visible area.
        table.setPreferredScrollableViewportSize(new Dimension(50, 50));
        table.getTableHeader().setReorderingAllowed(false);
        table.setName("LicensingTable");
        // Adding the table to the viewport makes it the view that is scrolled.
        tableScroll.getViewport().add(table);
        tableScroll.setPreferredSize(new Dimension(450, 300));
        capabilitiesLabel.setText("Licensed Capabilities:");
        capabilitiesLabel.setLabelFor(table);
        serialLabel.setText("Serial Number:");
        serialLabel.setLabelFor(serialField);
        statusLabel.setText("Status:");
        statusLabel.setLabelFor(statusField);
        // Stays hidden until handleChange receives a non-null label from the status model.
        titleLabel.setVisible(false);
        ethernetLabel.setText("Ethernet:");
        ethernetLabel.setLabelFor(ethernetField);
        usedLabel.setText("Used:");
        usedLabel.setLabelFor(usedField);
        licensedLabel.setText("Licensed:");
        licensedLabel.setLabelFor(licensedField);
        // The fields are display-only; handleChange writes the ethernet text and
        // updateLicenseDetails writes the rest.
        ethernetField.setEditable(false);
        ethernetField.setName("EthenetEnabled");
        ethernetField.setColumns(20);
        serialField.setEditable(false);
        serialField.setName("SerialNumberText");
        serialField.setColumns(20);
        statusField.setEditable(false);
        statusField.setColumns(20);
        licensedField.setEditable(false);
        usedField.setEditable(false);
        changeLicenseButton.setText("Select a New License...");
        changeLicenseButton.addActionListener(listener);
        // The button takes no focus when clicked, while the S mnemonic still gives a keyboard
        // route to it.
        changeLicenseButton.setFocusable(false);
        changeLicenseButton.setMnemonic('S');
        changeLicenseButton.setName("ChangeLicenseButton");
        changeLicenseButton.setToolTipText("Select a new license certificate for this terminal from a license file.");
        newLicenseLabel.setIcon(Icons.NEW_LICENSE.getIcon(this, false));
        newLicenseLabel.setName("NewLicenseLabel");
        newLicenseLabel.setMaximumSize(new Dimension(400, 50));
        // Sub-grid of the five caption and field pairs. In each add the caption takes first
        // argument 0 and its field takes 1, and both share a second argument from 0 to 4. The last
        // pair drops the 6-pixel bottom inset.
        JPanel cont = new JPanel();
        cont.setLayout(new ColumnLayout());
        cont.add(serialLabel, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        cont.add(serialField, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        cont.add(statusLabel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        cont.add(statusField, new GridConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        cont.add(usedLabel, new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        cont.add(usedField, new GridConstraints(1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        cont.add(licensedLabel, new GridConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        cont.add(licensedField, new GridConstraints(1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        cont.add(ethernetLabel, new GridConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        cont.add(ethernetField, new GridConstraints(1, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // This is the only cell in the sub-grid with non-zero weights, so any spare space goes to
        // it rather than to the caption and field pairs.
        cont.add(new EmptyPanel(), new GridConstraints(10, 10, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        setLayout(new ColumnLayout());
        JPanel panel;
        (panel = new JPanel(new BorderLayout(6, 0))).add(licenseStatusLabel, "West");
        panel.add(titleLabel, "Center");
        // The main grid orders the caption row, capacity image, certificate caption, field grid,
        // button, new-license note and filler by second arguments 0, 1, 2, 3, 5, 6 and 7.
        add(panel, new GridConstraints(0, 0, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
        add(licenseImage, new GridConstraints(0, 1, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 12, 12, 0), 0, 0));
        add(certificateLabel, new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
        add(cont, new GridConstraints(0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 12, 12, 0), 0, 0));
        add(changeLicenseButton, new GridConstraints(1, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(18, 0, 0, 0), 0, 0));
        add(newLicenseLabel, new GridConstraints(0, 6, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
        // Like the filler in cont, this is the only weighted cell of the main grid.
        add(new EmptyPanel(), new GridConstraints(2, 7, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Stays hidden until updateCertificateStatus finds an installed license file.
        newLicenseLabel.setVisible(false);
        cellRenderer = new IconCellRenderer2();
        // Created last and never added to this panel; handleAction shows it separately.
        fileChooser = new EditorPanel(owner);
    }

    /**
     * Returns the shared static array itself, so every panel reports the same three keys in
     * status, file, model order.
     */
    protected final ModelIdentifier[] createItems()
    {
        return keys;
    }

    /**
     * Each model is stored, and the selector is passed to the chooser, before handleEvent runs, so
     * the fields are already set by the time it runs.
     */
    public final void onEventB(Context context)
    {
        StatusInfo transmitterStatus = (StatusInfo)context.get(statusKey);
        LicenseFileSelector selector = (LicenseFileSelector)context.get(fileKey);
        SensorModel sensor = (SensorModel)context.get(modelKey);
        Preconditions.checkNotNull(transmitterStatus, selector);
        statusInfo = transmitterStatus;
        licenseFile = selector;
        this.sensor = sensor;
        fileChooser.setLicenseFile(licenseFile);
        handleEvent(context);
    }

    public final void onReset()
    {
        validity.resetAll();
        if (fileChooser.isShowing())
            fileChooser.hide();
        super.onReset();
    }

    protected final void onHide()
    {
        if (fileChooser.isShowing())
            fileChooser.hide();
        super.onHide();
    }

    /**
     * Receives the model that changed. The enable state, capacity image, ethernet text and title
     * are refreshed on every call, and then the matching update runs. A status change refreshes
     * the details, a license file change refreshes the certificate note, and a sensor change
     * refreshes both. For example, a license file change while the status is invalid still
     * disables the group and redraws the image, but leaves the detail fields as they were.
     */
    public final void handleChange(ValidatableModel changedElement, AttributedEvent event)
    {
        // Sensor validity plays no part here; only the status and license file models decide.
        boolean enabled = statusInfo.isModelValid() && licenseFile.isModelValid();
        validity.setEnabled(enabled);
        licenseImage.setCapacity(statusInfo.getType());
        licenseImage.setUsage(statusInfo.getIndex(), statusInfo.getCount());
        licenseImage.setMode(statusInfo.getSettings());
        String title = statusInfo.getLabel();
        ethernetField.setText(sensor.isEthernetEnabled() ? "Enabled" : "Disabled");
        // A null label keeps the previous title text but hides the title.
        if (title != null)
            titleLabel.setText(title);
        titleLabel.setVisible(title != null);
        if (changedElement == statusInfo)
            updateLicenseDetails();
        else
        if (changedElement == licenseFile)
            updateCertificateStatus();
        else
        if (changedElement == sensor)
        {
            updateLicenseDetails();
            updateCertificateStatus();
        } else
            assert false : "Unknown model";
    }

    /**
     * Does nothing while the license file model is invalid, so the note keeps its last text and
     * visibility. When the model is valid, the note is shown only for an installed file, and its
     * text is rebuilt only in that case.
     */
    private void updateCertificateStatus()
    {
        if (licenseFile.isModelValid())
        {
            if (licenseFile.isInstalled())
            {
                String licenseName;
                // Names longer than 20 characters are cut to 17 characters plus three dots, so at
                // most 20 are shown; e.g. a 25-character name shows its first 17 characters
                // followed by "...".
                if ((licenseName = licenseFile.getLicenseName()).length() > 20)
                    licenseName = (new StringBuffer()).append(licenseName.substring(0, 17)).append("...").toString();
                newLicenseLabel.setText((new StringBuffer()).append("License file \"").append(licenseName).append("\" selected.  Click 'Send' to activate.").toString());
            }
            newLicenseLabel.setVisible(licenseFile.isInstalled() );
        }
    }

    /**
     * Does nothing while the status model is invalid, so the fields and table keep their previous
     * contents.
     */
    private void updateLicenseDetails()
    {
        if (statusInfo.isModelValid())
        {
            serialField.setText(statusInfo.getTitle());
            statusField.setText(statusInfo.getSubtitle());
            // The used text is built from the count, then the index and the settings name; e.g.
            // count 40 and index 2 give "40 Mbps (2 ", followed by the name and ")".
            usedField.setText((new StringBuffer()).append(statusInfo.getCount()).append(" Mbps (").append(statusInfo.getIndex()).append(" ").append(statusInfo.getSettings().getName()).append(")").toString());
            ModemCapacity capacity = statusInfo.getType();
            statusInfo.getSettings();
            int total = capacity.totalCapacity();
            statusInfo.getLicenseLimit();
            // The licensed text follows the same pattern, using the capacity's total, its base
            // capacity and its technology name.
            licensedField.setText((new StringBuffer()).append(total).append(" Mbps (").append(capacity.getBaseCapacity()).append(" ").append(capacity.getTechnology().getName()).append(")").toString());
            // The model, binding, renderers and column settings are redone only when the status
            // supplies a different capabilities model instance; repeated updates with the same
            // model skip the setup.
            if (table.getModel() != statusInfo.getCapabilitiesModel())
            {
                table.setModel(statusInfo.getCapabilitiesModel());
                binding.bind(statusInfo, table);
                table.setColumnRenderer(0, locationRenderer);
                table.setColumnRenderer(1, cellRenderer);
                table.configureColumn(0, 130, 5, true);
                table.configureColumn(1, 0, 5, true);
                table.configureRows(6, true);
            }
            // A new selection model is installed only when it differs, and row, column and cell
            // selection are then switched off, so clicks select nothing.
            if (table.getSelectionModel() != statusInfo.getCapabilitiesSelection())
            {
                table.setSelectionModel(statusInfo.getCapabilitiesSelection());
                table.setColumnSelectionAllowed(false);
                table.setRowSelectionAllowed(false);
                table.setCellSelectionEnabled(false);
            }
        }
    }

    /**
     * Besides the superclass handling, shows or hides every grouped component to match the enabled
     * flag.
     */
    protected final void updateCursor(boolean enabled)
    {
        super.updateCursor(enabled);
        validity.setVisible(enabled);
    }

    /**
     * Description: Opens the license file chooser when the change license button is pressed.
     */
    final void handleAction(ActionEvent event)
    {
        // Events from any other source are ignored.
        if (event.getSource() == changeLicenseButton)
            fileChooser.show();
    }
}

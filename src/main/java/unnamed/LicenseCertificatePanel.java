/*
 * Shows the active license's serial number and status, a licensed-capacities table, a bus capacity
 * section and a feature table, plus a button that opens a file dialog to choose a new license. One
 * status value read from the BusCapacityPanel drives enablement. The capacities table follows its
 * negation, while the capacity section and the feature table follow it directly. onEventB delivers
 * a license file, storing it and passing it to the dialog. handleChange then enables the status
 * label, the button and the info label by the file's validity, and shows a note naming an
 * installed file.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import wmt.common.components.LicenseFileSelector;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

/**
 * The panel that will allow a user to load a new licence from a file.
 */
public final class LicenseCertificatePanel extends AbstractPanel {

  /**
   * Stays null until onEventB supplies a file. handleChange reads it without a null check, so
   * onEventB must run first.
   */
  private LicenseFileSelector licenseFile = null;
  /**
   * Enables, shows and clears statusLabel, the change button and licenseInfoLabel as one group.
   * Starts disabled.
   */
  private final ValidityGroup enablement = new ValidityGroup();

  private ColumnTablePanel serialView;
  private final JLabel statusLabel = new JLabel();
  final JButton changeLicenseButton = new JButton();
  /**
   * Maps each LicenseStatus to an icon and a caption.
   */
  private final LookupRenderer statusIcons;
  private final JLabel licenseInfoLabel = new JLabel();
  /**
   * handleAction opens this dialog, and onReset and onHide close it if it is showing.
   */
  final EditorPanel fileDialog;
  /**
   * The static block sets these keys at class load, before any constructor uses them.
   */
  private static final ModelIdentifier licenseColumn;
  private static final ModelIdentifier[] columns;
  private ColumnTablePanel capacitiesView;
  private static final ColumnKey racColumn;
  private static final ColumnKey licensedColumn;
  private static final ColumnKey tdmColumn;
  private final Scope context5;
  private final EnablementBinder licenseBindings = new EnablementBinder();
  private final EnablementBinder statusBindings = new EnablementBinder();
  private Accessor licenseStatus;

  private final BusCapacityPanel licenseSession;

  public LicenseCertificatePanel(Frame parent, Scope context5) {
    this.context5 = context5;

    // licenseSession must exist before licenseStatus, which is read from it, and both must exist
    // before the bindings further down.
    this.licenseSession = new BusCapacityPanel(this.context5);
    this.licenseStatus = this.licenseSession.getRateSource();

    this.enablement.add(this.statusLabel);
    this.enablement.add(this.changeLicenseButton);
    this.enablement.add(this.licenseInfoLabel);
    this.enablement.setEnabled(false);

    ActionForwarder2 actionHandler = new ActionForwarder2(this);

    JLabel header = new JLabel("Active License Certificate Details:");
    JLabel serialLabel = new JLabel("Serial Number: ");
    JLabel statusTitle = new JLabel("Status: ");
    // The serial number and mapped license status both come from the scope with the same 5000
    // argument. The status also passes through NameConverter when shown.
    Accessor serialNumber = this.context5.fetchTimeout(Attributes2.SERIAL_NUMBER, 5000);
    Accessor licenseName = this.context5.fetchMappedTimeout(Attributes2.LICENSE_STATUS,
        ValueMappers.LICENSE_STATUS, 5000);
    FormattedValueLabel serialLabel2 = new FormattedValueLabel(serialNumber);
    FormattedValueLabel statusLabel2 = new FormattedValueLabel(licenseName,
        new NameConverter(this));

    // Table model for the capacities view: rows come from the CacheSizeMonitor store, and
    // StatusEvaluator is registered on the Licensed column.
    RowSource source = CacheSizeMonitor.buildStore(
        this.context5);
    SettingsBinder validationModel = (new SettingsBinder(
        source));

    PropertyAccessor errorRenderer = new StatusEvaluator(this);
    validationModel.setListener(licensedColumn, errorRenderer);
    this.capacitiesView = new ColumnTablePanel("Licensed Capacities", validationModel, true, 6);
    this.capacitiesView.addColumn(new TextColumn("RAC Plug-in", racColumn));
    this.capacitiesView.addColumn(new TableColumnDefinition("Licensed", licensedColumn, false));
    this.capacitiesView.addColumn(new TextColumn("Licensed TDM Capacity", tdmColumn, false));

    LicenseFeaturesView licenseFeatures = new LicenseFeaturesView(this.context5);
    // serialView holds the feature table built by LicenseFeaturesView.
    this.serialView = licenseFeatures.buildFeatureTable();

    this.statusLabel.setText("Status:");
    this.changeLicenseButton.setText("Select a New License...");
    this.changeLicenseButton.addActionListener(actionHandler);
    this.changeLicenseButton.setFocusable(false);
    this.changeLicenseButton.setMnemonic('S');
    this.changeLicenseButton.setName("ChangeLicenseButton");
    this.changeLicenseButton.setToolTipText("Select a new license certificate " +
        "for this terminal from a license file.");

    this.licenseInfoLabel.setIcon(Icons.INFORMATION.getIcon(this, false));

    this.licenseInfoLabel.setName("NewLicenseLabel");

    this.licenseInfoLabel.setMaximumSize(new Dimension(400, 50));
    this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    this.setLayout(new ColumnLayout());

    // The second GridConstraints argument orders the pieces down the panel, from the header at 0
    // to the last spacer at 11.
    this.add(header, new GridConstraints(0, 0, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 15, 0), 0, 0));
    this.add(serialLabel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
    this.add(serialLabel2.getComponent(), new GridConstraints(1, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
    this.add(statusTitle, new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 0, 0), 0, 0));
    this.add(statusLabel2.getComponent(), new GridConstraints(1, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 0, 0), 0, 0));
    // Each EmptyPanel holds no content and only fills a grid cell.
    this.add(new EmptyPanel(), new GridConstraints(2, 3, 1, 1, 0.0D, 0.0D, 12, 0, new Insets(0, 0, 15, 0), 0, 0));

    this.add(this.capacitiesView.getComponent(), new GridConstraints(0, 4, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));
    this.add(this.licenseSession.getComponent(), new GridConstraints(0, 5, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));

    this.add(new EmptyPanel(), new GridConstraints(2, 6, 1, 1, 1.0D, 0.0D, 12, 0, new Insets(0, 0, 0, 0), 0, 0));
    this.add(new EmptyPanel(), new GridConstraints(2, 7, 1, 1, 1.0D, 0.0D, 12, 0, new Insets(0, 0, 0, 0), 0, 0));

    this.add(this.serialView.getComponent(), new GridConstraints(0, 8, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));

    this.add(this.licenseInfoLabel, new GridConstraints(0, 9, 1, 1, 0.0D, 0.0D, 12, 1, new Insets(12, 0, 0, 0), 0, 0));
    this.add(this.changeLicenseButton, new GridConstraints(1, 9, 1, 1, 0.0D, 0.0D, 12, 0, new Insets(18, 0, 0, 0), 0, 0));

    this.add(new EmptyPanel(), new GridConstraints(2, 10, 1, 1, 1.0D, 1.0D, 12, 0, new Insets(0, 0, 0, 0), 0, 0));
    this.add(new EmptyPanel(), new GridConstraints(0, 11, 2, 1, 0.0D, 0.0D, 12, 0, new Insets(0, 0, 0, 0), 600, 0));

    // Stays hidden until handleChange sees an installed, valid license file.
    this.licenseInfoLabel.setVisible(false);

    // The capacities table is bound to the negated status, and the bus capacity section and
    // feature table to the status itself, so they switch in opposite directions.
    Accessor licenseValid = NotFunction.negate(this.licenseStatus);
    this.statusBindings.bind(licenseValid,
        this, this.capacitiesView.getComponent());
    this.licenseBindings.bind(this.licenseStatus,
        this, this.licenseSession.getComponent(), this.serialView.getComponent());

    this.statusIcons = new LookupRenderer();
    LookupRenderer icons = this.statusIcons;
    // YES maps to the OK icon, NO to the error icon and SPARE to the warning icon, each with its
    // caption.
    LicenseStatus status = LicenseStatus.YES;
    ImageIcon icon = Icons.STATUS_OK.getIcon(this, false);
    String message = "Licensed";
    icons.put(status, icon, message);

    LookupRenderer icons2 = this.statusIcons;
    status = LicenseStatus.NO;
    icon = Icons.STATUS_ERROR.getIcon(this, false);
    message = "Not licensed";
    icons2.put(status, icon, message);

    LookupRenderer icons3 = this.statusIcons;
    status = LicenseStatus.SPARE;
    icon = Icons.STATUS_WARNING.getIcon(this, false);
    message = "Spare license";
    icons3.put(status, icon, message);

    this.fileDialog = new EditorPanel(parent);
  }

  protected final ModelIdentifier[] createItems() {
    // Every caller gets the same static array holding only licenseColumn.
    return columns;
  }

  public final void onEventB(Context ctx) {
    // The context must hold a LicenseFileSelector under licenseColumn; any other type fails the
    // cast.
    LicenseFileSelector file5 = (LicenseFileSelector) ctx.get(licenseColumn);
    Preconditions.checkNoNulls(file5);
    this.licenseFile = file5;
    this.fileDialog.setFile(this.licenseFile);
    // licenseFile and the dialog are updated before the event is passed on.
    this.handleEvent(ctx);
  }

  public final void onReset() {
    // The group is cleared, and the dialog is closed if it is open, before the superclass resets.
    this.enablement.clear();
    if (this.fileDialog.isShowing()) {
      this.fileDialog.hide();
    }
    super.onReset();
  }

  protected final void onHide() {
    if (this.fileDialog.isShowing()) {
      this.fileDialog.hide();
    }
    super.onHide();
  }

  public final void handleChange(ValidatableModel model, AttributedEvent change) {
    // Any model change re-enables the group according to the license file's validity, whichever
    // model changed.
    boolean modelValid = this.licenseFile.isModelValid();
    this.enablement.setEnabled(modelValid);
    // Only a change from the license file itself, while it is valid, updates the note.
    if (model == this.licenseFile && this.licenseFile.isModelValid()) {
      if (this.licenseFile.isInstalled()) {
        String fileName = this.licenseFile.getLicenseName();
        // A name longer than 20 characters becomes its first 17 plus "...". For example, a
        // 25-character name is shown as 20 characters.
        if (fileName.length() > 20) {
          fileName = fileName.substring(0, 17) + "...";
        }
        this.licenseInfoLabel
            .setText("License file " + '\"' + fileName + '\"' + " selected.  Click 'Send' to activate.");
      }
      // The note stays shown only while the file reports installed.
      this.licenseInfoLabel.setVisible(this.licenseFile.isInstalled());
    }
  }

  protected final void updateCursor(boolean hasContext) {
    super.updateCursor(hasContext);
    // The group's visibility follows whether a context is present, after the superclass has
    // updated.
    this.enablement.setVisible(hasContext);
  }

  // Opens the license file dialog when the change button fires.
  void handleAction(ActionEvent event) {
    if (event.getSource() == this.changeLicenseButton) {
      this.fileDialog.show();
    }
  }

  static {
    new ModelIdentifier(ComponentKind.LICENSE_CERTIFICATE, ColorKey.DEFAULT);
    licenseColumn = new ModelIdentifier(ComponentKind.LICENSE_FILE, ColorKey.DEFAULT);
    columns = new ModelIdentifier[] { licenseColumn };
    racColumn = Attributes2.RAC_PLUGIN;
    // licensedColumn is a fresh key of its own, used both for the Licensed column and for its
    // listener.
    licensedColumn = new SimpleColumnKey(false);
    tdmColumn = CacheSizeMonitor.primaryInput;
    new SimpleColumnKey(false);

  }
}

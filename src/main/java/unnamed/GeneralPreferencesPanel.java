/*
 * A preferences panel whose checkboxes and buttons each read or write one stored application
 * preference through ResourceType. The constructor builds the controls, adds them to a
 * ValidityGroup that starts hidden, sends their events to one shared forwarding listener, lays
 * them out one per row, and loads the stored values. loadSettings copies stored flags into the
 * controls, both at construction and on each onShow. handleAction writes back whichever control
 * fired. The browser-override row is shown only on Unix-like platforms, and updateCursor switches
 * the group's visibility with the panel's active state.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import wmt.common.app.AppInfo;
import wmt.common.app.PreferenceAccessor;
import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.Fillers;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

/**
 * A UI panel that allows a user to adjust application preferences such as
 * the browser to use.
 */
public final class GeneralPreferencesPanel extends AbstractPanel {
  /**
   * Read-only display of the stored browser path; it is shown only while the override checkbox is
   * checked.
   */
  private final JTextField pathField;

  private final JButton browseButton;

  /**
   * The control fields are package-private, and handleAction tells them apart by identity against
   * the event source.
   */
  final CheckBoxPanel browserOverrideCheck;

  final CheckBoxPanel hideWarningsCheck;

  final CheckBoxPanel ignoreCloseCheck;

  final CheckBoxPanel modemProfilesCheck;

  final CheckBoxPanel diagnosticTimersCheck;

  final CheckBoxPanel advancedDiagCheck;

  final CheckBoxPanel helpVersionCheck;

  final JButton showHintsButton;

  final JButton resetButton;

  /**
   * Holds every control on the panel, so a single visibility change from updateCursor reaches all
   * of them at once.
   */
  private final ValidityGroup componentGroup = new ValidityGroup();

  /**
   * A filler that is laid out as the last row, with extra top spacing, and is also added to the
   * group.
   */
  private JComponent extraComponent = Fillers.create();

  /**
   * Initializes the user interface components and configurations. 
   */
  public GeneralPreferencesPanel() {
    // Initializes fields.
    this.pathField = new JTextField();

    // Opens the file chooser through a ReloadActionListener rather than the shared forwarding
    // listener.
    this.browseButton = new JButton("...");

    this.browserOverrideCheck = new CheckBoxPanel();

    this.hideWarningsCheck = new CheckBoxPanel();

    this.ignoreCloseCheck = new CheckBoxPanel();

    this.modemProfilesCheck = new CheckBoxPanel();

    this.diagnosticTimersCheck = new CheckBoxPanel();

    this.advancedDiagCheck = new CheckBoxPanel();

    this.helpVersionCheck = new CheckBoxPanel();

    this.showHintsButton = new JButton();

    this.resetButton = new JButton();

    // Setup component group
    this.componentGroup.add(this.pathField);
    this.componentGroup.add(this.browseButton);

    this.componentGroup.add(this.browserOverrideCheck);
    this.componentGroup.add(this.hideWarningsCheck);
    this.componentGroup.add(this.ignoreCloseCheck);
    this.componentGroup.add(this.modemProfilesCheck);
    this.componentGroup.add(this.advancedDiagCheck);
    this.componentGroup.add(this.diagnosticTimersCheck);

    this.componentGroup.add(this.resetButton);
    this.componentGroup.add(this.extraComponent);
    this.componentGroup.add(this.helpVersionCheck);
    this.componentGroup.add(this.showHintsButton);
    // The group starts hidden and becomes visible only when updateCursor(true) is called.
    this.componentGroup.setVisible(false);
    this.componentGroup.setEnabled(true);

    // A single listener is shared by every checkbox and by the hints and reset buttons, so
    // handleAction has to compare the source against each field.
    ForwardingActionListener actionListener =
        new ForwardingActionListener(this);

    this.browseButton.addActionListener(new ReloadActionListener(this));

    // The path changes only through the chooser or by clearing the override, never by typing.
    this.pathField.setEditable(false);

    // A zero margin keeps the "..." button narrow beside the path field.
    this.browseButton.setMargin(new Insets(0, 0, 0, 0));
    this.browserOverrideCheck.setCaption("Browser Override");
    this.browserOverrideCheck.addSelectionListener(actionListener);

    this.hideWarningsCheck.setCaption(
        "Hide configuration correction and warning messages (for " +
        "this session only)");
    this.hideWarningsCheck.addSelectionListener(actionListener);

    this.ignoreCloseCheck.setCaption("Ignore close confirmations");
    this.ignoreCloseCheck.addSelectionListener(actionListener);

    this.modemProfilesCheck.setCaption(
        "Show modem profiles and obsolete capacities");
    this.modemProfilesCheck.addSelectionListener(actionListener);

    this.helpVersionCheck.setCaption("Hide help version warning messages");
    this.helpVersionCheck.addSelectionListener(actionListener);

    this.showHintsButton.setText("Show all hints");
    this.showHintsButton.addActionListener(actionListener);

    this.advancedDiagCheck.setCaption("Show advanced protection diagnostics");
    this.advancedDiagCheck.addSelectionListener(actionListener);

    this.diagnosticTimersCheck
        .setCaption("Diagnostic safety timers default to the last setting" + 
            " used");
    this.diagnosticTimersCheck.addSelectionListener(actionListener);

    this.resetButton.setText("Reset Preferences");
    this.resetButton.setIcon(Icons.RESET.getIcon(this, false));

    this.resetButton.addActionListener(actionListener);

    WrappedTextPanel textPanel = new WrappedTextPanel();
    textPanel.setIcon(Icons.NOTICE.getIcon(this, false));

    // The notice text includes the application name twice.
    textPanel.setText(
        "Preference settings enable you to customize the way that you use " +
        AppInfo.getName() + ". Changes are immediately saved to your computer for use" + 
        " in future " + AppInfo.getName() + " sessions.");
    textPanel.setFont(PortalLookAndFeel.getTextFont());

    // Setup layout
    this.setLayout(new ColumnLayout());
    this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    // Each add with row++ takes the next row. Without the browser row, text is row 0, timers row 1
    // and so on down to the extra component at row 8, leaving row at 9. With the browser row,
    // every later row moves down by one.
    int row = 0;
    this.add(textPanel, new GridConstraints(0, row++, 4, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 12, 0), 0, 0));
    // Checkbox in column 0, path field in column 1 (the only one that stretches horizontally) and
    // button in column 2, all on one row.
    if (BrowserLauncher.isUnixLike()) {
      this.add(this.browserOverrideCheck, new GridConstraints(0, row, 1, 1,
          0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          new Insets(0, 0, 12, 6), 0, 0));

      this.add(this.pathField, new GridConstraints(1, row, 1, 1, 1.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 12, 6), 0, 0));

      this.add(this.browseButton, new GridConstraints(2, row++, 4, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 12, 0), 0, 0));
    }

    this.add(this.diagnosticTimersCheck, new GridConstraints(0, row++, 4, 1,
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.hideWarningsCheck, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.ignoreCloseCheck, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.modemProfilesCheck, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.advancedDiagCheck, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.helpVersionCheck, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.showHintsButton, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));

    this.add(this.extraComponent, new GridConstraints(0, row++, 4, 1, 
        0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(12, 0, 12, 0), 0, 0));

    // Weights of 1.0 in both directions let this empty panel take the leftover space, pushing the
    // controls to the top-left. Column 10 and row + 4 (row 13 when the browser row is absent) lie
    // beyond every other cell.
    this.add(new EmptyPanel(), new GridConstraints(10, row + 4, 1, 1, 1.0, 1.0,
      GridBagConstraints.NORTHWEST, 0, new Insets(0, 0, 0, 0), 0, 0));

    // Loading happens before binding, so the controls already show the stored values when the
    // binder is attached.
    this.loadSettings();

    // Configure event listeners.
    new Binder2().bind(new PreferenceAccessor(), this, new DeviceUpdater(this));
  }

  /**
   * Sets the active state of this panel to true or false. 
   * 
   * @param active <code>true</code> to mark this panel as active
   */
  @Override
  protected final void updateCursor(boolean active) {
    super.updateCursor(active);
    // The group is visible only while the panel is active.
    this.componentGroup.setVisible(active);
  }

  /**
   * Handles resetting this panel. 
   */
  public final void onReset() {
    this.componentGroup.resetAll();
  }

  /**
   * Searches for a local path to a browser and apply that as an override. 
   */
  final void chooseBrowserPath() {
    // Opens a modal open-file dialog; the result code and the chosen file are both read after it
    // closes.
    JFileChooser browseDialog = new JFileChooser();
    int result = browseDialog.showOpenDialog(this);
    File theFile = browseDialog.getSelectedFile();
    // The path is stored only if the user approved and a file is selected.
    if (result == JFileChooser.APPROVE_OPTION && theFile != null) {
      ResourceType.setBrowserPath(theFile.getAbsolutePath());
    }
    // Runs whatever the chooser returned, so after a cancel the checkbox shows the stored override
    // state.
    this.browserOverrideCheck.setChecked(ResourceType.isBrowserOverridden());
  }

  /**
   * Loads the stored settings into this panel. 
   */
  final void loadSettings() {
    // Must precede updateBrowserField, which reads this checkbox to decide the visibility of the
    // field and button.
    this.browserOverrideCheck.setChecked(ResourceType.isBrowserOverridden());
    this.updateBrowserField();

    this.hideWarningsCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.hideWarningDialog));

    this.ignoreCloseCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog));

    this.modemProfilesCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.showModemProfiles));

    this.advancedDiagCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.advancedDiagnosticsMode));

    this.diagnosticTimersCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.controlTimerAutoSelect));

    this.helpVersionCheck.setChecked(
        ResourceType.getFlag(PreferenceKey.hideHelpVersionWarnings));

    // The hints button is enabled only while not all hints are shown.
    this.showHintsButton.setEnabled(!ResourceType.areAllHintsShown());
  }

  /**
   * Updates the browser field. 
   */
  final void updateBrowserField() {
    // The field text is refreshed on every call; the visibility of the field and the browse button
    // follows the checkbox.
    boolean enabled = this.browserOverrideCheck.isChecked();

    this.pathField.setText(ResourceType.getBrowserPath());
    this.pathField.setVisible(enabled);
    this.browseButton.setVisible(enabled);
  }

  protected final ModelIdentifier[] createItems() {
    // This panel supplies no model identifiers.
    return new ModelIdentifier[0];
  }

  public final void onEventB(Context e) {
    // Ignore
  }

  public final void handleChange(ValidatableModel source, AttributedEvent event) {
    // Ignore
  }

  /**
   * Reloads every time the panel is shown, so the controls reflect the stored preferences at that
   * moment.
   */
  protected final void onShow() {
    // must reload values here
    this.loadSettings();
  }

  /**
   * Stores the change made with the given control.
   * 
   * @param source the control that was changed or pressed
   */
  final void handleAction(Object source) {
    // Each branch writes the flag for the matching control and returns, so only one branch runs
    // per event. A source matching none of them is ignored.
    if (source == this.hideWarningsCheck) {
      ResourceType.setFlag(PreferenceKey.hideWarningDialog,
          this.hideWarningsCheck.isChecked());
      return;
    }
    if (source == this.ignoreCloseCheck) {
      ResourceType.setFlag(PreferenceKey.hideCloseConfirmationDialog,
          this.ignoreCloseCheck.isChecked());
      return;
    }
    if (source == this.diagnosticTimersCheck) {
      ResourceType.setFlag(PreferenceKey.controlTimerAutoSelect,
          this.diagnosticTimersCheck.isChecked());
      return;
    }
    if (source == this.modemProfilesCheck) {
      ResourceType.setFlag(PreferenceKey.showModemProfiles,
          this.modemProfilesCheck.isChecked());
      return;
    }
    if (source == this.advancedDiagCheck) {
      ResourceType.setFlag(PreferenceKey.advancedDiagnosticsMode,
          this.advancedDiagCheck.isChecked());
      return;
    }
    if (source == this.helpVersionCheck) {
      ResourceType.setFlag(PreferenceKey.hideHelpVersionWarnings,
          this.helpVersionCheck.isChecked());
      return;
    }
    if (source == this.showHintsButton) {
      ResourceType.showAllHints();
      return;
    }
    // Stored preferences are reset here, but the controls are not reloaded until the next onShow.
    if (source == this.resetButton) {
      ResourceType.resetPreferences();
      return;
    }
    // Unchecking writes an empty path; checking opens the chooser, which then sets the checkbox
    // again from the stored state. In both cases the field is refreshed afterwards.
    if (source == this.browserOverrideCheck) {
      if (!this.browserOverrideCheck.isChecked()) {
        ResourceType.setBrowserPath("");
      } else {
        this.chooseBrowserPath();
      }
      this.updateBrowserField();
    }
  }

}

/*
 * Builds the preferences panel: a row of browser-override controls that is shown only where the
 * platform supports it, six flag checkboxes and a reset button, all laid out in one GridBagLayout
 * column. Every checkbox and the reset button share one PreferenceActionHandler built with this
 * panel, and handleAction maps the firing component to its PreferenceKey and writes the flag at
 * once. loadSettings reads the stored flags back into the checkboxes when the panel is built and
 * again on each onShow. Enabling goes through componentGroup, which starts disabled and follows
 * applyEnabled.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import wmt.common.app.AppInfo;
import wmt.common.app.PreferenceKey;
import wmt.common.app.PreferencesChangedModel;
import wmt.common.app.ResourceType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.SeparatorFactory;

/**
 * Preference controls. Each checkbox writes its flag to ResourceType as soon as it fires, and
 * loadSettings reads the flags back.
 */
public final class BrowserPreferencesPanel extends PreferencesPanelBase
{
	private final JTextField pathField = new JTextField();
	private final JButton browseButton = new JButton("...");
    final CheckBoxField browserOverride = new CheckBoxField();
	final CheckBoxField hideWarnings = new CheckBoxField();
	final CheckBoxField ignoreCloseConfirmations = new CheckBoxField();
	final CheckBoxField diagnosticTimerDefaults = new CheckBoxField();
	final CheckBoxField showModemProfiles = new CheckBoxField();
	final CheckBoxField showAdvancedDiagnostics = new CheckBoxField();
	final CheckBoxField hideHelpWarnings = new CheckBoxField();
    final JButton resetButton = new JButton();
	/**
	 * Holds every control, the separator included, so that enabling and saving act on all of them
	 * together.
	 */
	private final ComponentGroup componentGroup = new ComponentGroup();
	/**
	 * Separator drawn under the last checkbox row; it is in componentGroup, so it follows the
	 * group's enabled state too.
	 */
	private JComponent filler = SeparatorFactory.createSeparator();
	
    public BrowserPreferencesPanel()
    {
        this.componentGroup.add(this.pathField);
        this.componentGroup.add(this.browseButton);
		this.componentGroup.add(this.browserOverride);
		this.componentGroup.add(this.hideWarnings);
		this.componentGroup.add(this.ignoreCloseConfirmations);
		this.componentGroup.add(this.showModemProfiles);
		this.componentGroup.add(this.showAdvancedDiagnostics);
		this.componentGroup.add(this.diagnosticTimerDefaults);
		this.componentGroup.add(this.resetButton);
		this.componentGroup.add(this.filler);
		this.componentGroup.add(this.hideHelpWarnings);
		// The group starts disabled, and in this class only applyEnabled turns it back on.
		this.componentGroup.setEnabled(false);
		this.componentGroup.setVisible(true);
        
		// One handler serves all checkboxes and the reset button; it is given this panel so that
		// their actions can come back to it.
		PreferenceActionHandler observer = new PreferenceActionHandler(this);

		
		this.browseButton.addActionListener(new BrowseActionHandler(this));
        // The path text changes only through the browse button and file chooser, never by typing.
        this.pathField.setEditable(false);
        this.browseButton.setMargin(new Insets(0, 0, 0, 0));
		
		this.browserOverride.setText("Browser Override");
		this.browserOverride.addListener(observer);
		
		this.hideWarnings.setText("Hide configuration correction and warning messages (for this session only)");
		this.hideWarnings.addListener(observer);

		this.ignoreCloseConfirmations.setText("Ignore close confirmations");
		this.ignoreCloseConfirmations.addListener(observer);

		this.showModemProfiles.setText("Show modem profiles and obsolete capacities");
		this.showModemProfiles.addListener(observer);

		this.hideHelpWarnings.setText("Hide help version warning messages");
		this.hideHelpWarnings.addListener(observer);

		this.showAdvancedDiagnostics.setText("Show advanced protection diagnostics");
		this.showAdvancedDiagnostics.addListener(observer);

		this.diagnosticTimerDefaults.setText("Diagnostic safety timers default to the last setting used");
		this.diagnosticTimerDefaults.addListener(observer);

		this.resetButton.setText("Reset Preferences");
		this.resetButton.setIcon(Icons.RESET.getIcon(this, false));
		this.resetButton.addActionListener(observer);

		InfoLabel explainLabel = new InfoLabel();
		
		explainLabel.setIcon(Icons.INFO.getIcon(this, false));
		explainLabel.setText("Preference settings enable you to customize the way that you use " + AppInfo.getName() + ". " +
			"Changes are immediately saved to your computer for use in future " + AppInfo.getName() + " sessions.");
		explainLabel.setFont(PortalLookAndFeel.getTextFont());
		
		setLayout(new GridBagLayout());
        
		this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		int y = 0;
		
        // Anchor 18 is NORTHWEST. The label spans all four columns of row 0, and y++ moves each
        // later control onto its own row.
        this.add(explainLabel, new GridBagConstraints(0,y++,4,1, 0, 0,  18,  2, new Insets(0, 0, 12, 0), 0, 0));
		
		// Checkbox at column 0, path field at column 1 with weightx 1 so it takes the spare width,
		// and button at column 2; y advances only after the last of the three.
		if (PlatformSupport.supportsBrowserOverride())
		{
			this.add(this.browserOverride, new GridBagConstraints(0,y,1,1, 0, 0,  18,  0, new Insets(0,0,12,6), 0, 0));
			this.add(this.pathField, new GridBagConstraints(1,y,1,1, 1,0, 10,  2,  new Insets(0, 0, 12, 6), 0, 0));
			this.add(this.browseButton, new GridBagConstraints(2,y++,4,1, 0,0,  10,  0,  new Insets(0,0,12,0), 0,0));
		}
		
		this.add(this.diagnosticTimerDefaults, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));
		this.add(this.hideWarnings, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));
		this.add(this.ignoreCloseConfirmations, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));
		this.add(this.showModemProfiles, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));
		this.add(this.showAdvancedDiagnostics, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));
		this.add(this.hideHelpWarnings, new GridBagConstraints(0,y++,4,1, 0, 0,  18, 0, new Insets(0,0,12,0), 0, 0));

		this.add(this.filler, new GridBagConstraints(0,y++,  4,1, 0,0,  18, 0, new Insets(12,0,12,0), 0, 0));
        // Filler with weights 1,1 at a far cell (column 10, four rows past the separator) absorbs
        // the leftover space, which keeps the real rows packed at the top-left.
        this.add(new FillerComponent(), new GridBagConstraints(10,y+4, 1,1, 1,1, 18, 0, new Insets(0,0,0,0),0,0));

		// The checkboxes are filled from the stored flags before the change model is bound.
		this.loadSettings();
		
		PreferencesChangedModel preferencesModel = new PreferencesChangedModel();
		
		Binder2 reader = new Binder2();
		
		reader.bind(preferencesModel, this, new PreferencesRefresher(this));
    }
    
	/**
	 * Keeps the base behavior and makes every grouped control follow the panel's enabled state.
	 */
	protected final void applyEnabled(boolean enabled)
	{
        super.applyEnabled(enabled);
		this.componentGroup.setEnabled(enabled);
	}
	
	/**
	 * Checkbox actions already write their flags as they fire, so saving only asks componentGroup
	 * to apply.
	 */
	public final void saveSettings()
	{
		this.componentGroup.apply();
	}
	
    /**
     * A path is stored only when the user approves a non-null file. The checkbox is then re-read
     * from ResourceType, so after a cancel it shows the stored override state rather than the
     * click.
     */
    final void chooseBrowser()
    {
        JFileChooser fileChooser = new JFileChooser();
        
        int result = fileChooser.showOpenDialog(this);
        
		File selectedFile = fileChooser.getSelectedFile();
		
		if (result == JFileChooser.APPROVE_OPTION && selectedFile != null)
			ResourceType.setBrowserPath(selectedFile.getAbsolutePath());
		
		this.browserOverride.setSelected(ResourceType.isBrowserOverridden());
    }
	
	/**
	 * The override checkbox is set first because updatePathField reads it to decide whether the
	 * path row is shown.
	 */
	final void loadSettings()
	{
		this.browserOverride.setSelected(ResourceType.isBrowserOverridden());
		updatePathField();

		this.hideWarnings.setSelected(ResourceType.getFlag(PreferenceKey.hideWarningDialog));
		this.ignoreCloseConfirmations.setSelected(ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog));
		this.showModemProfiles.setSelected(ResourceType.getFlag(PreferenceKey.showModemProfiles));
		this.showAdvancedDiagnostics.setSelected(ResourceType.getFlag(PreferenceKey.advancedDiagnosticsMode));
		this.diagnosticTimerDefaults.setSelected(ResourceType.getFlag(PreferenceKey.controlTimerAutoSelect));
		this.hideHelpWarnings.setSelected(ResourceType.getFlag(PreferenceKey.hideHelpVersionWarnings));
	}
	
    /**
     * The stored path is always copied in, but the field and browse button are visible only while
     * the override checkbox is ticked.
     */
    final void updatePathField()
    {
		boolean enabled = this.browserOverride.isSelected();
        this.pathField.setText(ResourceType.getBrowserPath());
        this.pathField.setVisible(enabled);
        this.browseButton.setVisible(enabled);
    }

	protected final PanelSection[] getSubpanels()
	{
		return new PanelSection[] {};
	}
	
	public final void handleSettingsEvent(SettingsEvent sre) {}
	public final void handleStateEvent(ValidatableModel ev, AttributedEvent event) {}

	/**
	 * Re-reads all flags each time the panel is shown, so it reflects changes made while it was
	 * hidden.
	 */
	protected final void onShow() {
		loadSettings();
	}

	// Stores the setting belonging to the component that fired an action.
	final void handleAction(Object source)
	{
		// Sources are matched by identity, and each checkbox writes its current selection straight
		// to its key. Example: ticking showModemProfiles stores true under
		// PreferenceKey.showModemProfiles.
		if (source == this.hideWarnings)
			ResourceType.setFlag(PreferenceKey.hideWarningDialog, this.hideWarnings.isSelected());
		else if (source == this.ignoreCloseConfirmations)
			ResourceType.setFlag(PreferenceKey.hideCloseConfirmationDialog, this.ignoreCloseConfirmations.isSelected());
		else if (source == this.diagnosticTimerDefaults)
			ResourceType.setFlag(PreferenceKey.controlTimerAutoSelect, this.diagnosticTimerDefaults.isSelected());
		else if (source == this.showModemProfiles)
			ResourceType.setFlag(PreferenceKey.showModemProfiles, this.showModemProfiles.isSelected());
		else if (source == this.showAdvancedDiagnostics)
			ResourceType.setFlag(PreferenceKey.advancedDiagnosticsMode, this.showAdvancedDiagnostics.isSelected());
		else if (source == this.hideHelpWarnings)
			ResourceType.setFlag(PreferenceKey.hideHelpVersionWarnings, this.hideHelpWarnings.isSelected());
		else if (source == this.resetButton)
			ResourceType.resetPreferences();
		else if (source == this.browserOverride)
		{
			// Unticking clears the stored path to an empty string, and ticking opens the chooser.
			// In both cases the path row is then shown or hidden to match the checkbox.
			if (! this.browserOverride.isSelected())
				ResourceType.setBrowserPath("");
			else
				chooseBrowser();
			
			updatePathField();
		}
	}
}

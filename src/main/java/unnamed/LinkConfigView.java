/*
 * Builds and drives the per-profile-group panel for a link's transmit settings: ATPC enable, fixed
 * or ACU Tx power, ATPC max and min power, target fade margin, read-only power readings, factory
 * mute and modem profiles. The constructor creates every widget, names them with the profile-group
 * suffix and collects the form rows into a disabled ValidityGroup. bind attaches the widgets to
 * the device's status and configuration through several binders and sets the updating flag; unbind
 * undoes the mute listener and value bindings only while that flag is set. Visibility is
 * recomputed from the visible, remoteMode, atpcEnabled and atpcActive flags.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import wmt.common.components.SourceBundle;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.VcSet;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LinkConfigView {
	SourceBundle device;
	final ValidityGroup accordion;
	final JLabel titleLabel;
	private final ContainerPanel atpcPanel;
	final StatusHolder atpcCheckbox;
	final RangeSpinner txPowerSpinner;
	final RangeSpinner acuTxPowerSpinner;
	final LimitedTextField detectedTxPowerText;
	final LimitedTextField rfuPowerText;
	final LimitedTextField antennaPowerText;
	final Binder2 antennaPowerBinder;
	final Binder2 wrapperBinder;
	final RangeSpinner maxTxPowerSpinner;
	final RangeSpinner minTxPowerSpinner;
	final RangeSpinner targetFadeMarginSpinner;
	private final JLabel currentProfileLabel;
	final JTextArea currentProfileText;
	final JLabel configuredProfileLabel;
	final JComboBox configuredProfileCombo;
	final JLabel mismatchWarningLabel;
	private final JLabel supportedProfilesLabel;
	final JTextArea supportedProfilesText;
	final ContainerPanel linkPanel;
	final ContainerPanel profilePanel;
	final LimitedTextField fadeMarginText;
	final PortalCheckBox muteButton;
	final BindingManager valueBinder;
	final ProfileRowGroup profileGroups;
	/**
	 * Master switch: every widget that updateVisibility shows is also gated on this flag.
	 */
	boolean visible;
	/**
	 * Only ever set to true after construction; nothing in this class clears it.
	 */
	private boolean muteLatched;
	/**
	 * Copied from the configuration's ATPC-enabled value in updateAtpcState; when true, the max,
	 * min and target spinners replace the fixed Tx power spinners.
	 */
	boolean atpcEnabled;
	/**
	 * Copied from the configuration's ATPC-supported value; it decides whether the ATPC checkbox
	 * panel shows at all.
	 */
	boolean atpcActive;
	final ChangeListener2 modelListener;
	/**
	 * True from bind until unbind; it keeps unbind from detaching a view that was never bound.
	 */
	boolean updating;
	final Binder2 rfuPowerBinder;
	final Callback profileListener;
	Binder2 linkBinder;
	/**
	 * Chooses between variants: detected power and the Tx power spinner when false, RFU power and
	 * the ACU spinner when true.
	 */
	boolean remoteMode;
	static boolean assertionsDisabled;
	LinkPluginConfigView parent;
	private static Class arrayComponentType;

	static {
		// The component type of a LinkPluginConfigView array is LinkPluginConfigView itself, so
		// the assertion checks in bind and unbind follow that class's assertion status.
		Class eventTypes = arrayComponentType;
		if (arrayComponentType == null) {
			eventTypes = new LinkPluginConfigView[0].getClass().getComponentType();
			arrayComponentType = eventTypes;
		}

		assertionsDisabled = !eventTypes.desiredAssertionStatus();
	}

	/**
	 * profileGroup is passed to ProfileRowGroup and embedded in component names, so views for
	 * different groups get distinct names.
	 */
	public LinkConfigView(LinkPluginConfigView configView, String profileGroup) {
		this.parent = configView;
		this.device = new SourceBundle();
		this.titleLabel = new JLabel();
		this.atpcPanel = new ContainerPanel(new BorderLayout());
		this.atpcCheckbox = new StatusHolder("Enable", null);
		this.txPowerSpinner = new RangeSpinner();
		this.acuTxPowerSpinner = new RangeSpinner();
		this.detectedTxPowerText = new LimitedTextField();
		this.rfuPowerText = new LimitedTextField();
		this.antennaPowerText = new LimitedTextField();
		this.antennaPowerBinder = new Binder2();
		this.wrapperBinder = new Binder2();
		this.maxTxPowerSpinner = new RangeSpinner();
		this.minTxPowerSpinner = new RangeSpinner();
		this.targetFadeMarginSpinner = new RangeSpinner();
		this.currentProfileLabel = new JLabel();
		this.currentProfileText = new JTextArea();
		this.configuredProfileLabel = new JLabel();
		this.configuredProfileCombo = new JComboBox();
		this.mismatchWarningLabel = new JLabel();
		this.supportedProfilesLabel = new JLabel();
		this.supportedProfilesText = new JTextArea();
		this.linkPanel = new ContainerPanel();
		this.profilePanel = new ContainerPanel(new ColumnLayout());
		this.fadeMarginText = new LimitedTextField();
		this.muteButton = new PortalCheckBox();
		this.valueBinder = new BindingManager();
		this.visible = true;
		this.muteLatched = false;
		this.modelListener = new MuteChangeListener(this);
		this.updating = false;
		this.rfuPowerBinder = new Binder2();
		this.profileListener = new AtpcCallback(this);
		this.linkBinder = new Binder2();
		this.profileGroups = new ProfileRowGroup(profileGroup);
		LinkConfigView self = this;
		// For example, group A yields names such as LinkPluginConfigViewTxPowerASpinner;
		// rfuPowerText, acuTxPowerSpinner and muteButton get no name here.
		self.linkPanel.setName("LinkPluginConfigView" + profileGroup + "LinkPanel");
		self.configuredProfileCombo.setName("LinkPluginConfigViewModemConfiguredProfile" + profileGroup + "Combo");
		self.configuredProfileLabel.setName("LinkPluginConfigViewModemConfiguredProfile" + profileGroup + "Label");
		self.currentProfileLabel.setName("LinkPluginConfigViewModemCurrentProfile" + profileGroup + "Label");
		self.currentProfileText.setName("LinkPluginConfigViewModemCurrentProfile" + profileGroup + "Text");
		self.mismatchWarningLabel.setName("LinkPluginConfigViewModemProfileMismatchWarning" + profileGroup + "Label");
		self.atpcCheckbox.getComponent().setName("LinkPluginConfigViewUseAtpc" + profileGroup + "Check");
		self.txPowerSpinner.setName("LinkPluginConfigViewTxPower" + profileGroup + "Spinner");
		self.maxTxPowerSpinner.setName("LinkPluginConfigViewMaxTxPower" + profileGroup + "Spinner");
		self.minTxPowerSpinner.setName("LinkPluginConfigViewMinTxPower" + profileGroup + "Spinner");
		self.targetFadeMarginSpinner.setName("LinkPluginConfigViewTargetFadeMargin" + profileGroup + "Spinner");
		self.fadeMarginText.setName("LinkPluginConfigViewFadeMargin" + profileGroup + "Text");
		self.detectedTxPowerText.setName("LinkPluginConfigViewForwardPower" + profileGroup + "Text");
		self.antennaPowerText.setName("LinkPluginConfigViewForwardAntennaPower" + profileGroup + "Text");
		// Must come after all fields are assigned, because createAccordion calls buildItems, which
		// reads titleLabel, profileGroups and the input widgets.
		this.accordion = this.createAccordion();
		this.muteButton.setText("Remove Mute");
		styleReadOnly(this.detectedTxPowerText);
		this.detectedTxPowerText.setToolTipText("Detected Tx power reading.");
		styleReadOnly(this.rfuPowerText);
		this.rfuPowerText.setToolTipText(MessageKey.RFU_POWER_TOOLTIP.format(new String[0]));
		styleReadOnly(this.antennaPowerText);
		this.antennaPowerText.setToolTipText("<html>Calculated Tx power reading at the antenna port.<br>This shows the measured RFU output less the ACU loss.</html>");
		this.fadeMarginText.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
		this.fadeMarginText.setFocusable(false);
		this.fadeMarginText.setEditable(false);
		this.atpcPanel.add(this.atpcCheckbox.getComponent(), "Center");
		this.linkPanel.setLayout(new BorderLayout());
		this.linkPanel.setMinimumSize(new Dimension(120, 50));
		// Labels go in column 0 and values in column 1, one row each: configured profile, current
		// profile, the mismatch warning spanning both columns, then supported profiles.
		this.profilePanel.add(this.configuredProfileLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 6), 0, 0));
		this.profilePanel.add(this.configuredProfileCombo, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
		this.profilePanel.add(this.currentProfileLabel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));
		this.profilePanel.add(this.currentProfileText, new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
		this.profilePanel.add(this.mismatchWarningLabel, new GridConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
		this.profilePanel.add(this.supportedProfilesLabel, new GridConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));
		this.profilePanel.add(this.supportedProfilesText, new GridConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 6), 0, 0));
		// The filler at cell 10,10 fills both ways and absorbs spare space, keeping the profile
		// rows packed toward the top left.
		this.profilePanel.add(new EmptyPanel(), (new GridConstraints(10, 10)).fillBoth().build());
		this.supportedProfilesLabel.setText("Supported Remote Profiles:");
		styleTextArea(this.supportedProfilesText);
		this.currentProfileLabel.setText("Current Modem Profile:");
		styleTextArea(this.currentProfileText);
		JLabel warningLabel = this.mismatchWarningLabel;
		Icons warningIcon = Icons.WARNING;
		self = this;
		warningLabel.setIcon(warningIcon.getIcon(self, false));
		this.mismatchWarningLabel.setText("Local and remote modem profiles do not match.");
		this.mismatchWarningLabel.setFont(PortalLookAndFeel.getDefaultFont());
		this.mismatchWarningLabel.setVisible(false);
		this.configuredProfileLabel.setDisplayedMnemonic('N');
		this.configuredProfileLabel.setLabelFor(this.configuredProfileCombo);
		this.configuredProfileLabel.setText("Configured Modem Profile:");
		this.configuredProfileCombo.setFont(PortalLookAndFeel.getDefaultFont());
		this.configuredProfileCombo.setEditable(false);
		DefaultComboBoxModel profileModel;
		(profileModel = new DefaultComboBoxModel()).addElement(new ProfileItem("", "           ", new VcSet()));
		this.configuredProfileCombo.setModel(profileModel);
		this.profilePanel.setVisible(false);
	}

	/**
	 * Live-data colour, not focusable and not editable, so these fields only display readings.
	 */
	private static void styleReadOnly(LimitedTextField textField) {
		textField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
		textField.setFocusable(false);
		textField.setEditable(false);
	}

	/**
	 * Gives the area the same read-only treatment as styleReadOnly, plus an empty titled border
	 * and transparency.
	 */
	private static void styleTextArea(JTextComponent textComponent) {
		textComponent.setBorder(BorderFactory.createTitledBorder(""));
		textComponent.setOpaque(false);
		textComponent.setFocusable(false);
		textComponent.setEditable(false);
		textComponent.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
	}

	/**
	 * Adds the row components from buildItems, then the link and profile panels, and returns the
	 * group disabled until setAccordionEnabled turns it on.
	 */
	private ValidityGroup createAccordion() {
		ValidityGroup accordion = new ValidityGroup();
		for (FormRow row : (List<FormRow>) this.buildItems()) {
			accordion.add(row.getComponent());
		}

		accordion.add(this.linkPanel);
		accordion.add(this.profilePanel);
		accordion.setEnabled(false);
		return accordion;
	}

	/**
	 * Does nothing until the device has status. The button shows only while the view is visible
	 * and a mute is current or has been seen earlier.
	 */
	final void updateMuteVisibility() {
		if (this.device.hasStatus()) {
			boolean muted = this.device.getStatus().getMuteObject().isMuted();
			// once a mute has been seen, keep the button visible
			this.muteLatched |= muted;
			this.muteButton.setVisible(this.visible && (muted || this.muteLatched));
		}
	}

	/**
	 * Worked case: with visible, atpcEnabled and remoteMode all true, the RFU power text, the max
	 * and min spinners, the target spinner and the fade margin text show, while both Tx power
	 * spinners and the detected power text hide. The ATPC panel also needs atpcActive.
	 */
	final void updateVisibility() {
		FormRow.setAllVisible(this.buildItems(), this.visible);
		for (Iterator rows = this.profileGroups.getRows().iterator(); rows.hasNext();) {
			((FormRow) rows.next()).getComponent().setVisible(this.visible);
		}

		this.titleLabel.setVisible(this.visible);
		this.detectedTxPowerText.setVisible(this.visible && !this.remoteMode);
		this.rfuPowerText.setVisible(this.visible && this.remoteMode);
		this.atpcPanel.setVisible(this.visible && this.atpcActive);
		this.txPowerSpinner.setVisible(this.visible && !this.atpcEnabled && !this.remoteMode);
		this.acuTxPowerSpinner.setVisible(this.visible && !this.atpcEnabled && this.remoteMode);
		this.maxTxPowerSpinner.setVisible(this.visible && this.atpcEnabled);
		this.minTxPowerSpinner.setVisible(this.visible && this.atpcEnabled);
		this.targetFadeMarginSpinner.setVisible(this.visible && this.atpcEnabled);
		this.fadeMarginText.setVisible(this.visible && this.atpcEnabled);
		this.updateMuteVisibility();
	}

	/**
	 * The list order is the form's row order: title, profile-group rows, mute, ATPC, power and
	 * fade settings, then readings. Each call builds new FormRow objects around the same widgets.
	 */
	final List buildItems() {
		ArrayList rows = new ArrayList();
		rows.add(new FormRow("", this.titleLabel));
		rows.addAll(this.profileGroups.getRows());
		Icons muteIcon = Icons.MUTE_ICON;
		LinkConfigView host = this;
		ImageIcon muteImage = muteIcon.getIcon(host, false);
		rows.add(new FormRow("Factory Tx Mute:", 0, this.muteButton, 2, new Insets(0, 6, 6, 0), muteImage));
		rows.add(new FormRow("Use ATPC:", 65, this.atpcPanel));
		rows.add(new FormRow("Tx Power (dBm):", 80, this.txPowerSpinner));
		rows.add(new FormRow("ACU Tx Power (dBm):", 80, this.acuTxPowerSpinner));
		rows.add(new FormRow("Target Remote Fade Margin (dB):", 71, this.targetFadeMarginSpinner));
		rows.add(new FormRow("Remote Fade Margin (dB):", 0, this.fadeMarginText));
		rows.add(new FormRow("Max Tx Power (dBm):", 87, this.maxTxPowerSpinner));
		rows.add(new FormRow("Min Tx Power (dBm):", 79, this.minTxPowerSpinner));
		rows.add(new FormRow("Detected Tx Power (dBm):", 0, this.detectedTxPowerText));
		FormRow row = new FormRow("Tx Power at ACU Antenna Port (dBm):", 0, this.antennaPowerText);
		rows.add(row);
		// Only the antenna-port row starts hidden, and only in the list built by this call.
		row.setVisible(false);
		rows.add(new FormRow(MessageKey.RFU_POWER.format(new String[0]), 0, this.rfuPowerText));
		return rows;
	}

	/**
	 * Creates a ScopedPolicy, lets the parent configure and register it, then swaps in a new
	 * DualOduPanel. removeAll keeps repeated calls from stacking panels.
	 */
	public final void bindContext(Scope owner, ProtectionType type) {
		ScopedPolicy info = new ScopedPolicy(owner, type);
		LinkPluginConfigView.configurePolicy(this.parent, info, owner);
		LinkPluginConfigView.registerPolicy(this.parent, info, owner);
		this.linkPanel.removeAll();
		this.linkPanel.add((new DualOduPanel(info)).getPanel(), "Center");
	}

	/**
	 * Precondition: the device must have status, which is checked only when assertions are
	 * enabled. Both Tx power spinners bind to the same status Tx power value, and the ATPC
	 * checkbox and limits bind to the configuration.
	 */
	void bind(Scope scope) {
		if (!assertionsDisabled && !this.device.hasStatus()) {
			throw new AssertionError();
		}
		this.updating = true;
		this.profileGroups.setData(this.device.getLinkData());
		this.valueBinder.bindTable(this.txPowerSpinner, this.device.getStatus().getTxPower());
		this.valueBinder.bindTable(this.acuTxPowerSpinner, this.device.getStatus().getTxPower());
		AtpcSettings settings = this.device.getConfiguration();
		this.atpcCheckbox.bind(settings.getAtpcEnabled(), AccessConverter.convert(settings.getAtpcAccess()));
		this.valueBinder.bindGrid(this.minTxPowerSpinner, settings.getMinTxPower());
		this.valueBinder.bindGrid(this.maxTxPowerSpinner, settings.getMaxTxPower());
		this.valueBinder.bindGrid(this.targetFadeMarginSpinner, settings.getTargetFadeMargin());
		// Binds the ATPC-enabled and ATPC-supported accessors together with the parent, passing
		// profileListener as the callback.
		this.rfuPowerBinder.bindAll(new Accessor[]{settings.getAtpcEnabled(), settings.getAtpcSupported()}, this.parent, this.profileListener);
		ErrorCheckedOperand linkAccessor = new ErrorCheckedOperand(scope.fetch(Attributes2.RFU_IO), BooleanExpression.toBoolean(false));
		this.linkBinder.bind(linkAccessor, this.parent.racRfuContent, new FlagUpdater(this, linkAccessor));
		MuteObject muteObject = this.device.getStatus().getMuteObject();
		this.valueBinder.bindTreeView(this.muteButton, muteObject);
		// The device must not be replaced between bind and unbind, because unbind removes this
		// listener from whatever mute object the current device holds.
		muteObject.addManagedObjectChangeListener(this.modelListener);
		this.updateMuteVisibility();
		this.profileGroups.activate();
		Pair pair = PairLookup.find(scope, 76);
		this.antennaPowerText.setVisible(false);
		// The pair's _x accessor drives linkPanel and its _y accessor drives the antenna power
		// text; each callback receives the whole pair.
		this.wrapperBinder.bind((Accessor) pair._x, this.linkPanel, new LinkPanelCallback(this, pair));
		this.antennaPowerBinder.bind((Accessor) pair._y, this.antennaPowerText, new AntennaPowerCallback(this, pair));
	}

	void setVisible(boolean visible) {
		this.visible = visible;
		this.updateVisibility();
	}

	/**
	 * A no-op unless bind ran since the last unbind. It removes the mute listener, clears
	 * valueBinder and deactivates the profile rows; the Binder2 fields are left as they are.
	 */
	void unbind() {
		if (this.updating) {
			if (!assertionsDisabled && !this.device.hasStatus()) {
				throw new AssertionError();
			}
			this.device.getStatus().getMuteObject().removeManagedObjectChangeListener(this.modelListener);
			this.valueBinder.clear();
			this.profileGroups.deactivate();
			this.updating = false;
		}
	}

	// The names LinkPluginConfigView calls these by.
	void setEnableLink(boolean enabled) {
		setVisible(enabled);
	}

	void bindTo(SourceBundle device) {
		setDevice(device);
	}

	void bindContext(Scope scope) {
		bind(scope);
	}

	void unbindContext() {
		unbind();
	}

	void reset() {
		resetBindings();
	}

	void setEnableProfile(boolean enabled) {
		setAccordionEnabled(enabled);
	}

	void setActive(boolean active) {
		this.accordion.setActive(active);
	}

	void setDevice(SourceBundle device) {
		this.device = device;
	}

	/**
	 * Clears the parent's shared bindings collection, not only this view's, then resets the
	 * accordion.
	 */
	void resetBindings() {
		this.parent.bindings.clear();
		this.accordion.reset();
	}

	void setAccordionValid(boolean valid) {
		this.accordion.setValid(valid);
	}

	void setAccordionEnabled(boolean enabled) {
		this.accordion.setEnabled(enabled);
	}

	/**
	 * Requires a configuration, and both values must be non-null Booleans because they unbox into
	 * primitive fields. For example, supported true with enabled false shows the ATPC panel and
	 * the fixed Tx power spinner.
	 */
	void updateAtpcState() {
		if (this.device.hasConfiguration()) {
			this.atpcActive = (Boolean) this.device.getConfiguration().getAtpcSupported().getValue();
			this.atpcEnabled = (Boolean) this.device.getConfiguration().getAtpcEnabled().getValue();
			this.updateVisibility();
		}
	}
}

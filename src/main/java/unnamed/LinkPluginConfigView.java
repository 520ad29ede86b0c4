/*
 * A Swing panel for configuring a primary/secondary radio link pair, with tabs for RAC and RFU
 * settings, ACU settings and calibration. onEventB takes a link model, a coupler-loss model and a
 * control target from a Context and binds the two LinkConfigView subpanels to the model's links.
 * handleChange then refreshes labels, profile combos, cached flags and enable states. For events
 * from the link model it picks the refresh from the event's "ModelChange" attribute. onShow and
 * onHide bind and unbind per-link scopes built on the last path seen by handleChange. onEventB
 * must run before onShow or handleChange, because those use model, lossModel and linkState without
 * a null check.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import wmt.common.gui.utilities.GridConstraints;

public final class LinkPluginConfigView extends AbstractPanel {

    {
        new NameIndexKey("Primary", 0);
        new NameIndexKey("Secondary", 1);
    }

    /**
     * Index 2 is passed by every update call in handleChange; isLinkActive and isLinkAvailable
     * hand this index to model.includesPrimary and model.includesSecondary.
     */
    private NameIndexKey bothLinks =
        new NameIndexKey("Both Primary & Secondary", 2);

    /**
     * Stays null until onEventB stores the context's link model; every later refresh dereferences
     * it directly.
     */
    wmt.common.components.LinkModel model = null;
    private wmt.common.components.CouplerLossModel lossModel = null;

    /**
     * Both groups start disabled in the constructor and are enabled in handleChange only while the
     * link model reports itself valid; onReset and updateCursor act on each group as a whole.
     */
    private final ValidityGroup lossFields = new ValidityGroup();
    final ValidityGroup protectionFields = new ValidityGroup();
    private final LinkConfigView primaryPanel = new LinkConfigView(this, "Primary");
    private final LinkConfigView secondaryPanel = new LinkConfigView(this, "Secondary");
    private final wmt.common.gui.utilities.FormPanel pathPanel =
        new wmt.common.gui.utilities.FormPanel();
    private final JPanel protectionPanel = new JPanel();
    private final JPanel spacer = new EmptyPanel();
    private final JLabel rfLicenseLabel = new JLabel();
    private final LimitedTextField rfLicenseField = new LimitedTextField();
    private final JPanel pathSpacer = new EmptyPanel();
    private final JLabel protectionTypeLabel = new JLabel();
    private final LimitedTextField protectionTypeField = new LimitedTextField();
    private final JLabel primaryLossLabel = new JLabel();
    private final JLabel secondaryLossLabel = new JLabel();
    private final RangeSpinner primaryLossSpinner = new RangeSpinner();
    private final RangeSpinner secondaryLossSpinner = new RangeSpinner();
    /**
     * One listener instance is shared by protectionControl and rfLicenseField, and it calls back
     * into this view.
     */
    private final ModelEventListener listener = new PolarizationListener(this);
    /**
     * These three keys, returned by createItems, are also the keys onEventB reads from the
     * context; the two must stay in step.
     */
    private final ModelIdentifier primaryKey =
        new ModelIdentifier(ComponentKind.LINK_MODEL, ColorKey.MODEL);
    private final ModelIdentifier secondaryKey =
        new ModelIdentifier(ComponentKind.COUPLER_LOSS_MODEL, ColorKey.MODEL);
    private final ModelIdentifier selectionKey =
        new ModelIdentifier(ComponentKind.CONTROL_TARGET, ColorKey.CONTROL);
    /**
     * Set in updateProtectionInfo from model.isPrimaryActive/isSecondaryActive, so they keep the
     * value from the last full or "ProtectionInfo" refresh.
     */
    private boolean primaryActive;
    private boolean secondaryActive;
    /**
     * Set by updateLinkFlags from ODU presence and cleared when the link check fails. Together
     * with the two fields above, they feed the visibility rule in handleChange.
     */
    private boolean primaryFlag;
    private boolean secondaryFlag;
    PolarizationPanel protectionControl;
    private PanelGroup tabs = new PanelGroup();
    ChannelPanelHolder acuTab;
    ChannelPanelHolder calibrationTab;
    ContainerPanel racRfuContent = new ContainerPanel();
    ContainerPanel acuContent = new ContainerPanel(new FlowLayout(FlowLayout.LEFT));
    ContainerPanel calibrationContent = new ContainerPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Its state is combined with lastPath to form the base Scope in onShow and handleChange.
     */
    private ControlTarget linkState;
    /** The Binder2 of the link policy registered by registerPolicy (LinkConfigView.resetBindings drops them). */
    final java.util.List bindings = new ArrayList();
    /**
     * The path last passed to primaryPanel.bindContext. handleChange rebinds only when a new path
     * is not equal to this one, and onShow uses it as the base scope.
     */
    private HierarchyNode lastPath = null;

    public LinkPluginConfigView() {

        // The controls are grouped and disabled before jbInit lays them out. The secondary link
        // starts disabled until onShow decides whether it may be enabled.
        lossFields.add(primaryLossLabel);
        lossFields.add(secondaryLossLabel);
        lossFields.add(primaryLossSpinner);
        lossFields.add(secondaryLossSpinner);
        lossFields.setEnabled(false);
        protectionFields.add(protectionTypeLabel);
        protectionFields.add(protectionTypeField);
        protectionFields.add(rfLicenseLabel);
        protectionFields.add(rfLicenseField);
        protectionFields.setEnabled(false);
        protectionControl = new PolarizationPanel(listener);
        protectionControl.setVisible(false);
        secondaryPanel.setEnableLink(false);
        jbInit();
    }

    /**
     * The order matches the lookups in onEventB: link model, coupler-loss model, control target.
     */
    protected final ModelIdentifier[] createItems() {
        return (new ModelIdentifier[] {
            primaryKey, secondaryKey, selectionKey
        });
    }

    /**
     * Both models are stored before the subpanels are bound to model.getPrimaryLink() and
     * model.getSecondaryLink(). handleEvent is called last, after the fields it may rely on are
     * set.
     */
    public final void onEventB(Context context) {
        wmt.common.components.LinkModel newModel = (wmt.common.components.LinkModel) context.get(primaryKey);
        wmt.common.components.CouplerLossModel newLossModel =
            (wmt.common.components.CouplerLossModel) context.get(secondaryKey);
        linkState = (ControlTarget) context.get(selectionKey);
        // linkState is assigned before this check and is not part of it. The two model fields are
        // written only after the check, so if the check throws, they keep the previous models.
        Preconditions.checkNoNulls(newModel, newLossModel);
        model = newModel;
        lossModel = newLossModel;
        primaryPanel.bindTo(model.getPrimaryLink());
        secondaryPanel.bindTo(model.getSecondaryLink());
        handleEvent(context);
    }

    protected final void onShow() {
        boolean secondaryPresent = model.isSecondaryPresent();
        boolean secondaryEnabled;
        // The secondary link is enabled only if it is present and either there is no primary or
        // ProtectionSupport supports the configured protection type. If the model is invalid,
        // NON_PROTECTED is tested instead. Example: both links present and model invalid means the
        // result is isSupported(NON_PROTECTED).
        secondaryEnabled = secondaryPresent && (!model.isPrimaryPresent() || wmt.common.components.ProtectionSupport.INSTANCE.isSupported(model == null || !model.isModelValid() ? wmt.common.framework.ProtectionType.NON_PROTECTED : model.getConfiguredProtectionType()));
        // Each present link narrows this base scope to its own path with withScope; the base uses
        // lastPath, so it reflects the path last seen by handleChange.
        final Scope base = new Scope(linkState.getState(), lastPath);

        if(model.isPrimaryPresent()) {
            HierarchyNode primaryPath = model.getLinkPath(0);
            if(primaryPath != null){
                primaryPanel.bindContext(base.withScope(primaryPath));
            }
        }
        // If the secondary link has no path, it is disabled even when protection is supported. A
        // primary with no path is only left unbound and is still enabled while present.
        if (secondaryPresent) {
            HierarchyNode secondaryPath = model.getLinkPath(1);
            if (secondaryPath != null) {
                secondaryPanel.bindContext(base.withScope(secondaryPath));
            }else {
                secondaryEnabled = false;
            }
        }
        primaryPanel.setEnableLink(model.isPrimaryPresent());
        secondaryPanel.setEnableLink(secondaryEnabled);
    }

    /**
     * Both subpanels drop their scopes before the superclass hides the view, so no per-link
     * binding outlives the visible period.
     */
    protected final void onHide() {
        primaryPanel.unbindContext();
        secondaryPanel.unbindContext();
        super.onHide();
    }

    /**
     * Resets the superclass first, then every group and subpanel that updateCursor and
     * handleChange drive.
     */
    public final void onReset() {
        super.onReset();
        protectionFields.reset();
        primaryPanel.reset();
        secondaryPanel.reset();
        lossFields.reset();
        protectionControl.reset();
    }

    public final void handleChange(wmt.common.framework.ValidatableModel source, wmt.common.framework.AttributedEvent event) {
        // Clears the 300x100 preferred size set in jbInit so the layout can size the link panel
        // from its contents after each change.
        primaryPanel.linkPanel.setPreferredSize(null);
        wmt.common.framework.ProtectionType protectionType = model.getProtectionType();
        HierarchyNode newPath;
        // An unprotected link uses the model's own path. Any other type builds a three-node tree
        // from the loss model's protection info: node A as root with B and C beneath it. That
        // branch needs lossModel to be set even when the event comes from the link model.
        if(protectionType == wmt.common.framework.ProtectionType.NON_PROTECTED) {
            newPath = model.getPath();
        } else {
            ProtectionInfo protectionInfo = lossModel.getProtectionInfo();
            newPath = new HierarchyNode(
                    protectionInfo.getOidA(),
                    new HierarchyNode(protectionInfo.getOidB()),
                    new HierarchyNode(protectionInfo.getOidC())
            );
        }

        // A null path keeps the current binding. An equal path is skipped, so repeated events do
        // not rebind primaryPanel.
        if (newPath != null && !newPath.equals(lastPath)) {
            lastPath = newPath;
            Scope base = new Scope(linkState.getState(), newPath);
            primaryPanel.bindContext(base, protectionType);
        }

        // A null event from the link model means a full refresh. updateProtectionInfo runs before
        // updateLinkFlags, and both run before the visibility rule below reads the cached fields.
        if (source == model) {
            if (event == null) {
                updateLinkBorders(bothLinks);
                updateProtectionInfo();
                updateLinkNames(bothLinks);
                updateLinkValues(bothLinks);
                updateLinkFlags(bothLinks);
                updateProtectionControl();
            } else {
                // The attribute is compared with equals, case-sensitively, so each string must
                // match exactly what the model sends. A missing or unknown attribute refreshes
                // nothing but still falls through to the enable-state logic below.
                String modelState = (String)event.getAttribute("ModelChange");
                if(modelState != null) {
                    if (modelState.equals("Modem")) {
                        updateLinkBorders(bothLinks);
                    } else if (modelState.equals("ProtectionInfo")) {
                        updateProtectionInfo();
                    } else if (modelState.equals("FowardPowerSensor")) {
                        updateLinkNames(bothLinks);
                    } else if (modelState.equals("FadeMarginSensor")) {
                        updateLinkValues(bothLinks);
                    } else if (modelState.equals("ODUPresence")) {
                        updateLinkFlags(bothLinks);
                    } else if (modelState.equals("Peer")) {
                        updateProtectionControl();
                    }
                }
            }

            boolean modelValid = model.isModelValid();
            boolean primaryLinkSettable = model.isPrimaryActive();
            boolean secondaryLinkSettable = model.isSecondaryActive();
            wmt.common.framework.ProtectionType type = model.getProtectionType();
            boolean primaryVisible;

            // For hot standby and space diversity, the primary is shown when the model is valid,
            // either link is active and either ODU flag is set. Example: primaryActive false,
            // secondaryActive true, primaryFlag false, secondaryFlag true gives true. Other types
            // accept includesPrimary(0, true) alone, or else a valid model with the primary active
            // now and primaryFlag set.
            if(type.equals(wmt.common.framework.ProtectionType.HOT_STANDBY) ||
                type.equals(wmt.common.framework.ProtectionType.SPACE_DIVERSITY)) {
                primaryVisible =
                    modelValid &&
                    (primaryActive || secondaryActive) &&
                    (primaryFlag || secondaryFlag);
            } else {
                primaryVisible =
                    model.includesPrimary(0, true) ||
                        (modelValid && primaryLinkSettable && primaryFlag);
            }
            protectionFields.setEnabled(modelValid);
            primaryPanel.setEnableProfile(primaryVisible);
            secondaryPanel.setEnableProfile(modelValid && secondaryLinkSettable && secondaryFlag);
            // The secondary needs a valid model, an active secondary link and its ODU flag.
            // protectionControl group 0 follows primaryVisible and group 1 follows
            // secondaryVisible.
            boolean secondaryVisible = modelValid && secondaryLinkSettable && secondaryFlag;
            primaryPanel.setEnableProfile(primaryVisible);
            secondaryPanel.setEnableProfile(secondaryVisible);
            lossFields.setEnabled(modelValid);
            protectionControl.setGroupEditable(primaryVisible, 0);
            protectionControl.setGroupEditable(secondaryVisible, 1);
        } else if (source == lossModel) {
            // An invalid loss model changes nothing, so the spinners keep their previous models
            // and visibility.
            if (lossModel.isModelValid()) {
                DecimalFormat format = lossModel.getFormat();
                primaryLossSpinner.setFormat(format);
                secondaryLossSpinner.setFormat(format);
                primaryLossSpinner.setModel(lossModel.getPrimaryLossModel());
                secondaryLossSpinner.setModel(lossModel.getSecondaryLossModel());
                // The label is pointed at the first child of the spinner editor, in place of the
                // text field set in jbInit, because the spinner model has just been replaced.
                primaryLossLabel.setLabelFor(primaryLossSpinner.getEditor().getComponent(0));
                secondaryLossLabel.setLabelFor(secondaryLossSpinner.getEditor().getComponent(0));

                wmt.common.framework.ProtectionType lossType = lossModel.getProtectionType();
                // Coupler loss is shown only for protection types other than NON_PROTECTED,
                // RING_PROTECTION and SPACE_DIVERSITY. The label texts are updated either way.
                boolean lossVisible = lossType != wmt.common.framework.ProtectionType.NON_PROTECTED &&
                    lossType != wmt.common.framework.ProtectionType.RING_PROTECTION &&
                    lossType != wmt.common.framework.ProtectionType.SPACE_DIVERSITY;
                primaryLossLabel.setText(lossType.getPrimaryDescription() + " Coupler Loss (dB):");
                secondaryLossLabel.setText(lossType.getSecondaryDescription() + " Coupler Loss (dB):");
                
                setLossVisible(lossVisible);
            }
        }
    }

    /**
     * Caches the active flags used by the hot-standby rule in handleChange. The secondary title is
     * rewritten only when protected, so an unprotected model leaves its previous text; the
     * protection panel is shown only when protected.
     */
    private void updateProtectionInfo() {
        wmt.common.framework.ProtectionType protectionType = model.getProtectionType();
        primaryActive = model.isPrimaryActive();
        secondaryActive = model.isSecondaryActive();
        protectionTypeField.setText(protectionType.getName());
        primaryPanel.titleLabel.setText(model.getPrimaryLabel(2));
        if(!isNonProtected()) {
            secondaryPanel.titleLabel.setText(model.getSecondaryLabel(2));
        }
        protectionPanel.setVisible(!isNonProtected());
    }

    private boolean isNonProtected() {
        return model.getProtectionType().equals(wmt.common.framework.ProtectionType.NON_PROTECTED);
    }

    private void setLossVisible(boolean lossVisible) {
        primaryLossLabel.setVisible(lossVisible);
        primaryLossSpinner.setVisible(lossVisible);
        secondaryLossLabel.setVisible(lossVisible);
        secondaryLossSpinner.setVisible(lossVisible);
    }

    /**
     * Passes the cursor state on to every group and subpanel, and to the protection control as its
     * editable flag.
     */
    protected final void updateCursor(boolean cursorActive) {
        super.updateCursor(cursorActive);
        protectionFields.setActive(cursorActive);
        primaryPanel.setActive(cursorActive);
        secondaryPanel.setActive(cursorActive);
        lossFields.setActive(cursorActive);
        protectionControl.setEditable(cursorActive);
    }

    /**
     * True only when the model is valid and includesPrimary accepts the index. The assert runs
     * only when assertions are enabled.
     */
    private boolean isLinkActive(NameIndexKey link, boolean modemRequired) {
        assert model != null;
        if (model.isModelValid() &&
            model.includesPrimary(link.getIndex(), modemRequired)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Counterpart of isLinkActive for the secondary side, using includesSecondary.
     */
    private boolean isLinkAvailable(NameIndexKey link, boolean modemRequired) {
        assert model != null;
        if (model.isModelValid() &&
            model.includesSecondary(link.getIndex(), modemRequired)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Group 0's forward power goes to both primary text fields, and group 1's to both secondary
     * fields. A side that fails its check keeps its previous text.
     */
    private void updateLinkNames(NameIndexKey index) {
        if (isLinkActive(index, true)) {
            String name = model.getForwardPower(0);
            primaryPanel.detectedTxPowerText.setText(name);
            primaryPanel.rfuPowerText.setText(name);
        }
        if (isLinkAvailable(index, true)) {
            String name = model.getForwardPower(1);
            secondaryPanel.detectedTxPowerText.setText(name);
            secondaryPanel.rfuPowerText.setText(name);
        }
    }

    /**
     * Fade margin for group 0 or 1, written only when that side passes its check; otherwise the
     * old text stays.
     */
    private void updateLinkValues(NameIndexKey index) {
        if (isLinkActive(index, true)) {
            primaryPanel.fadeMarginText.setText(model.getFadeMargin(0));
        }
        if (isLinkAvailable(index, true)) {
            secondaryPanel.fadeMarginText.setText(model.getFadeMargin(1));
        }
    }

    /**
     * The primary link border is reset to "Link Settings" on every call. The profile border is set
     * in both branches, but only an active primary also gets its combo refreshed.
     */
    private void updateLinkBorders(NameIndexKey index) {
        setPanelBorder(primaryPanel, BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder("Link Settings"),
            BorderFactory.createEmptyBorder(6, 6, 3, 6))
        );
        if (isLinkActive(index, true)) {
            updateLinkCombo(primaryPanel, 0);
            primaryPanel.profilePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(model.getPrimaryLabel(4) + " Modem Profile Settings"),
                    BorderFactory.createEmptyBorder(6, 6, 3, 6))
            );
        } else {
            primaryPanel.profilePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(model.getPrimaryLabel(4) + " Modem Profile Settings"),
                BorderFactory.createEmptyBorder(6, 6, 3, 6))
            );
        }
        // This tests the configured protection type, not the current one tested in isNonProtected.
        // When not unprotected, the secondary panel is not made visible here; updateLinkCombo sets
        // its visibility, and only when the secondary link is available.
        if(model.getConfiguredProtectionType().equals(wmt.common.framework.ProtectionType.NON_PROTECTED)) {
            secondaryPanel.profilePanel.setVisible(false);
        } else {
            if (isLinkAvailable(index, true)) {
                updateLinkCombo(secondaryPanel, 1);
                secondaryPanel.profilePanel.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createTitledBorder(model.getSecondaryLabel(4) + " Modem Profile Settings"),
                    BorderFactory.createEmptyBorder(3, 6, 6, 6))
                );
            }
        }
    }

    /**
     * The combo model is replaced only when the model returns a different instance, so an
     * unchanged model is left in place. The profile panel shows when the showModemProfiles
     * preference is set or the profile mismatches. The combo and its label show only with more
     * than one profile, so a size of 1 hides them.
     */
    private void updateLinkCombo(LinkConfigView view, int group) {
        JComboBox combo = view.configuredProfileCombo;
        ComboBoxModel supportedModel = model.getProfileModel(group);
        if (combo.getModel() != supportedModel) {
            combo.setModel(supportedModel);
        }
        ValidatedValueRenderer.setToolTip(combo, combo.getSelectedItem());
        boolean mismatch = model.isProfileMismatch(group);
        boolean profileChangeable = wmt.common.app.ResourceType.getFlag(wmt.common.app.PreferenceKey.showModemProfiles);
        boolean hasMultipleProfiles = model.getProfileModel(group).getSize() > 1;
        view.profilePanel.setVisible(profileChangeable || mismatch);
        view.configuredProfileCombo.setVisible(hasMultipleProfiles);
        view.configuredProfileLabel.setVisible(hasMultipleProfiles);
        setItemNames(
            view.currentProfileText,
                new ModemProfileType[] {model.getCurrentProfile(group)}
        );
        view.mismatchWarningLabel.setVisible(mismatch);
        ModemProfileType[] activeItems = model.getAvailableProfiles(group);
        setItemNames(view.supportedProfilesText, activeItems);
    }

    /**
     * Joins the item names with newlines and no trailing newline, so [A, B] gives "A\nB". An empty
     * array shows "Unknown" instead of an empty area.
     */
    private static void setItemNames(JTextArea area, ModemProfileType[] items) {
        StringBuffer names = new StringBuffer();

        for(int i = 0; i < items.length; i++) {
            names.append(items[i].getName());
            if(i < items.length - 1) {
                names.append("\n");
            }
        }

        area.setText(items.length == 0 ? "Unknown" : names.toString());
    }

    /**
     * Unlike the other update methods, this passes modemRequired false, so the ODU flags can be
     * set for a link that includes no modem.
     */
    private void updateLinkFlags(NameIndexKey index) {
        if(isLinkActive(index, false)) {
            primaryFlag = model.isOduPresent(0);
        } else {
            primaryFlag = false;
        }
        // When the secondary link is unavailable, secondaryFlag is cleared, like primaryFlag.
        if(isLinkAvailable(index, false)) {
            secondaryFlag = model.isOduPresent(1);
        } else {
            secondaryFlag = false;
        }
    }

    private void updateProtectionControl() {
        // The model writes its peer state into protectionControl directly.
        model.updatePeer(protectionControl);
    }

    private static void setPanelBorder(LinkConfigView panel, CompoundBorder newBorder) {
        panel.linkPanel.setBorder(newBorder);
    }

    /**
     * Collects the scope's descendants plus its own item. Each node with a parent contributes that
     * parent, and a parentless node contributes itself only if it is a component. The set removes
     * duplicates, so two nodes sharing a parent yield one accessor. Each accessor reads RFU_IO in
     * that node's scope with false as its error value, and all are combined into one.
     */
    private static Accessor buildRfuComponent(Scope scope) {
        new ArrayList();
        Set adminNodes = new HashSet();
        Collection nodesToCheck = scope.getScope().getDescendants();
        nodesToCheck.add(scope.getScope().getItem());

        for (Object aNodesToCheck : nodesToCheck) {
            wmt.common.framework.ComponentContext node = (wmt.common.framework.ComponentContext) aNodesToCheck;

            if (node.hasParent()) {
                adminNodes.add(node.getParent());
            } else if (node.isComponent()) {
                adminNodes.add(node);
            }
        }

        Accessor[] accessors = new Accessor[adminNodes.size()];
        int count = 0;

        for (Object adminNode : adminNodes) {
            wmt.common.framework.ComponentContext node = (wmt.common.framework.ComponentContext) adminNode;
            accessors[count] =
                new ErrorCheckedOperand(
                        scope.withBaseScope(node).getAttribute(Attributes2.RFU_IO),
                        BooleanExpression.toBoolean(false));
            count++;
        }
        return AccessorUtils
            .combine(accessors);
    }

    /**
     * Ignored unless the view is active. A primary source returns early, so one event updates at
     * most one selection: index 0 for primary, 1 for secondary.
     */
    void onPolarizationSelected(ObjectEvent event) {
        if (isActive()) {
            Object source = event.getSource();
            if (protectionControl.isPrimarySource(source)) {
                model.setSelection(0, protectionControl.getSelection(0));
                return;
            }
            if (protectionControl.isSecondarySource(source)) {
                model.setSelection(1, protectionControl.getSelection(1));
            }
        }
    }

    /**
     * The tab's accessor is rebuilt from the scope on each call, then the content is cleared and
     * refilled. A single subscope is added bare; with two or more, each is wrapped in an "RFU n"
     * titled panel. revalidate makes the layout pick up the new children.
     */
    void showAcuPanels(UpdateSource updateSource, Scope scope) {
        acuTab.setAccessor(buildRfuComponent(scope));
        acuContent.removeAll();
        Scope[] subScopes = scope.splitScopes();
        for (int i = 0; i < subScopes.length; i++) {
            Scope subScope = subScopes[i];
            JPanel panel = new AcuPanelBuilder(subScope).buildPanel();
            if (subScopes.length > 1) {
                JPanel rfuPanel = PanelFactory.newPanel();
                wmt.common.framework.ComponentContext node = subScope.getScope().getItem();
                rfuPanel.setBorder(BorderFactory.createTitledBorder("RFU " + node.getNumber()));
                rfuPanel.add(panel);
                acuContent.add(rfuPanel);
            } else {
                acuContent.add(panel);
            }
        }
        acuContent.revalidate();
    }

    /**
     * Same flow as showAcuPanels, building calibration panels instead of ACU panels.
     */
    void showCalibrationPanels(UpdateSource updateSource, Scope scope) {
        calibrationTab.setAccessor(buildRfuComponent(scope));
        calibrationContent.removeAll();
        Scope[] subScopes = scope.splitScopes();
        for (int i = 0; i < subScopes.length; i++) {
            Scope subScope = subScopes[i];
            JPanel panel = new CalibrationPanelBuilder(subScope).buildPanel();
            if (subScopes.length > 1) {
                JPanel rfuPanel = PanelFactory.newPanel();
                wmt.common.framework.ComponentContext node = subScope.getScope().getItem();
                rfuPanel.setBorder(BorderFactory.createTitledBorder("RFU " + node.getNumber()));
                rfuPanel.add(panel);
                calibrationContent.add(rfuPanel);
            } else {
                calibrationContent.add(panel);
            }
        }
        calibrationContent.revalidate();
    }


    /** Lets go of the previous link policy's bindings before a new one is registered. */
    static void configurePolicy(LinkPluginConfigView view, ScopedPolicy policy, Scope scope) {
        // Each entry is cast to Binder2, so the list must hold only the binders added by
        // registerPolicy.
        for (Object binding : view.bindings) {
            ((Binder2) binding).release();
        }
        view.bindings.clear();
    }

    /** Runs the link policy's rules now and whenever what they read changes, while this view shows. */
    static void registerPolicy(LinkPluginConfigView view, ScopedPolicy policy, Scope scope) {
        // Each call adds one more binder. Without configurePolicy first, earlier binders stay in
        // the list and stay bound alongside the new one.
        final RunnableEntrySource rules = policy.createEntrySource();
        Binder2 binder = new Binder2();
        binder.bind(rules.getEntries(), view, rules::run);
        view.bindings.add(binder);
    }

    /**
     * setName runs first because the later component names are built from getName(). Mnemonics and
     * label targets are set here, and handleChange later retargets the loss labels.
     */
    private void jbInit() {
        setName("LinkPluginConfigView");
        protectionPanel.setName("linkProtectionPanel");
        protectionPanel.setVisible(false);
        protectionTypeLabel.setName(getName() + "ProtectionTypeLabel");
        protectionTypeField.setName(getName() + "ProtectionTypeText");
        rfLicenseField.setName(getName() + "RfLicenseCodeText");

        primaryLossLabel.setText("Coupler Loss (dB):");
        primaryLossLabel.setDisplayedMnemonic('L');
        primaryLossLabel.setLabelFor(primaryLossSpinner.getTextField());
        primaryLossLabel.setName("primaryLossLabel");
        primaryLossSpinner.setName("primaryLossSpinner");

        protectionTypeField.setEditable(false);

        secondaryLossLabel.setText("Coupler Loss (dB):");
        secondaryLossLabel.setDisplayedMnemonic('o');
        secondaryLossLabel.setLabelFor(secondaryLossSpinner.getTextField());
        secondaryLossLabel.setName("secondaryLossLabel");
        secondaryLossSpinner.setName("secondaryLossSpinner");
        protectionTypeField.setFocusable(false);
        protectionTypeLabel.setText("Protection Type: ");
        rfLicenseField.setEditable(false);
        rfLicenseLabel.setText("RF License Code:");
        rfLicenseLabel.setDisplayedMnemonic('n');
        rfLicenseLabel.setLabelFor(rfLicenseField);
        primaryPanel.titleLabel.setText("Primary");
        secondaryPanel.titleLabel.setText("Secondary");
        primaryPanel.muteButton.setMnemonic('m');
        secondaryPanel.muteButton.setMnemonic('v');
        setPanelBorder(primaryPanel,
            BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Link Settings"),
                BorderFactory.createEmptyBorder(6, 6, 3, 6)
            )
        );
        setPanelBorder(secondaryPanel,
            BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Secondary Settings"),
                BorderFactory.createEmptyBorder(3, 6, 6, 6)
            )
        );
        protectionControl.setVisible(false);
        protectionPanel.setLayout(new ColumnLayout());
        protectionPanel.setBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Protection Settings"),
                BorderFactory.createEmptyBorder(6, 12, 6, 12)
            )
        );
        protectionPanel.add(
            protectionTypeLabel,
                new GridConstraints(
                    0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 6, 12), 0, 0
                )
        );
        protectionPanel.add(
            protectionTypeField,
                new GridConstraints(
                    1, 1, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 6, 0),  0,  0
                )
        );
        protectionPanel.add(
            primaryLossLabel,
                new GridConstraints(
                    0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 6, 12),  0,  0
                )
        );
        protectionPanel.add(
            primaryLossSpinner,
                new GridConstraints(
                    1, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 6, 0),  0,  0
                )
        );
        protectionPanel.add(
            secondaryLossLabel,
                new GridConstraints(
                    0, 5, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 6, 12),  0,  0
                )
        );
        protectionPanel.add(
            secondaryLossSpinner,
                new GridConstraints(
                    1, 5, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 6, 0),  0,  0
                )
        );
        protectionPanel.add(new EmptyPanel(),
            new GridConstraints(
                5, 5, 1, 1, 1.0D, 1.0D, 17, 1, new Insets(0, 0, 0, 0),  0,  0)
        );
        pathPanel.setLayout(new ColumnLayout());
        pathPanel.setBorder(BorderFactory
            .createCompoundBorder(
                BorderFactory.createTitledBorder("Path Settings"), BorderFactory
                    .createEmptyBorder(6, 12, 6, 12)));
        pathPanel.add(new EmptyPanel(), new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 200, 0));
        pathPanel.add(pathSpacer, new GridConstraints(3, 19, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        
        // Primary items are added before secondary items, which sets their order in the path
        // panel.
        pathPanel.addItems(primaryPanel.buildItems());
        pathPanel.addItems(secondaryPanel.buildItems());
        setLayout(new BorderLayout());

        this.add(tabs.getTabPane(), BorderLayout.CENTER);
        // This size applies only until the first handleChange, which clears it.
        primaryPanel.linkPanel.setPreferredSize(new Dimension(300, 100));

        // Tabs are created in the order RAC and RFU, ACU, Calibration. The ACU and calibration
        // holders start with ConstantValue.FALSE and get real accessors from showAcuPanels and
        // showCalibrationPanels.
        new ChannelPanelHolder(tabs, "RAC and RFU", racRfuContent);
        acuTab = new ChannelPanelHolder(tabs, "ACU", acuContent, ConstantValue.FALSE);
        calibrationTab = new ChannelPanelHolder(tabs, "Calibration", calibrationContent, ConstantValue.FALSE);

        racRfuContent.setLayout(new ColumnLayout());
        // The two link panels, the two profile panels, the protection panel and the protection
        // control are placed side by side, with pathPanel spanning all six beneath them.
        racRfuContent.add(primaryPanel.linkPanel, new GridConstraints(0, 0, 1, 1, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,6,6),0,0));
        racRfuContent.add(secondaryPanel.linkPanel, new GridConstraints(0, 1, 1, 1, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,6,6),0,0));
        racRfuContent.add(primaryPanel.profilePanel, new GridConstraints(0, 2, 1, 1, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,6,6),0,0));
        racRfuContent.add(secondaryPanel.profilePanel, new GridConstraints(0, 3, 1, 1, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,6,6),0,0));
        racRfuContent.add(protectionPanel, new GridConstraints(0, 4, 1, 1,0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,6,6),0,0));
        racRfuContent.add(protectionControl, new GridConstraints(0, 5, 1, 1, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,6,6),0,0));
        racRfuContent.add(pathPanel, new GridConstraints(1,0, 1,6, 0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,6,0),0,0));
        racRfuContent.add(spacer, new GridConstraints(9, 9, 1, 1, 1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));

        // The loss controls stay hidden until a valid loss-model change decides otherwise, and the
        // secondary link panel starts hidden. The shared listener is attached last, once the
        // fields exist.
        setLossVisible(false);
        secondaryPanel.linkPanel.setVisible(false);
        rfLicenseField.addModelListener(listener);
    }
}

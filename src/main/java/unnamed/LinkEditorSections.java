/*
 * Builds the Swing form rows of a link editor from a scoped policy and a scope. buildSections
 * joins the rows of five section builders; each builder checks its own attribute against the host
 * policy and returns an empty list when it is not allowed, or otherwise returns FormRow objects
 * whose components are bound to accessors resolved through the policy. The constructor creates the
 * shared models: the modulation selection, the reference modulation map, the timing rows and the
 * OpticalPathModels helper. Several builders read these, so construction must finish before any
 * section is built. Binders then tie the visibility, enablement and status display of components
 * to settings such as SETTINGS_LOCKED, the current mode and a license feature.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.FormRow;

/**
 * Link editor sections: bandwidth and modulation, maximum modulation,
 * modulation table, capacity and data packet plane settings.
 */
public final class LinkEditorSections {
    /**
     * Allowed modulation types.
     */
    private static final ModulationType[] allowedModulations =
            new ModulationType[]{
                    ModulationType.MAX_MODULATION_LOW,
                    ModulationType.MAX_MODULATION_MEDIUM,
                    ModulationType.MAX_MODULATION_HIGH
            };

    /**
     * Modulation column key.
     */
    private static final ColumnKey modulationKey =
            new SimpleColumnKey("modulation", false);

    /**
     * Coding gain column key.
     */
    private static final ColumnKey couplingKey =
            new SimpleColumnKey("coding gain", false);

    /**
     * Scoped policy.
     */
    private final ScopedPolicy host;

    /**
     * Base view.
     */
    private final Scope config;

    /**
     * Base panel.
     */
    private final JComponent container;

    /**
     * Modulation selection model.
     */
    final Accessor modulationRef;

    /**
     * Settings models.
     */
    final OpticalPathModels settingsHelper;

    /**
     * Capacity panel of the bandwidth section.
     */
    private CapacityPanel modulationBinder;

    /**
     * Split panel for modulation.
     */
    PopupPanel splitPanel;

    /**
     * Reference modulation.
     */
    final Accessor referenceModulation;

    /**
     * Timing rows.
     */
    final RowSource timing;

    /**
     * Construct the link editor sections.
     *
     * @param protectedView  scoped policy
     * @param controlledView context view
     * @param container      base panel
     */
    public LinkEditorSections(final ScopedPolicy protectedView,
                              final Scope controlledView,
                              final JComponent container) {
        host = protectedView;
        this.config = controlledView;
        // The helper is built from both views before anything else, because every section builder
        // reads its data rate, placement, modulation and control models.
        settingsHelper = new OpticalPathModels(protectedView, controlledView);
        this.container = container;
        // The modulation selection falls back to DecimalValue.ZERO when unset. The modulation
        // table section uses it both as the settings of the read-only table and as a change source
        // of the editor.
        modulationRef = this.host.resolveKey(this.config,
                Attributes2.MODULATION_SELECTION,
                DecimalValue.ZERO);
        // The reference modulation map and timing rows are shared by the bandwidth section's
        // status updater, its tooltips and its capacity panel.
        referenceModulation = ChannelModel2.createEnabledMap(this.config);
        timing = ChannelModel2.createStore(this.config);
    }

    /**
     * Build the rows of all link editor sections.
     *
     * @return labeled rows of the sections
     */
    public final List buildSections() {
        // The order of these calls fixes the order of rows on the form. Because each disallowed
        // section adds nothing, the result can be empty.
        final List result = new ArrayList();
        result.addAll(buildModulationSection());
        result.addAll(buildMaxModulationSection());
        result.addAll(buildModulationTableSection());
        result.addAll(buildCapacitySection());
        result.addAll(buildDppSection());
        return result;
    }

    /**
     * Modulation and bandwidth section.
     */
    private List buildModulationSection() {
        final List result = new ArrayList();
        // If BANDWIDTH is not allowed, this returns before modulationBinder and splitPanel are
        // assigned, so both fields keep their previous values, which are null for a new instance.
        if (!host.isAllowed(config, Attributes2.BANDWIDTH)) {
            return result;
        }

        // Data rate panel.
        final JPanel dataRatePanel = new JPanel(new BorderLayout());
        dataRatePanel.setBackground(Color.WHITE);
        final JLabel dataRateLabel = new JLabel();

        // Signal presence section.
        final JLabel presenceBox = new JLabel();
        // The data rate text fills the centre and the signal presence label sits at the east edge
        // of the same panel.
        dataRatePanel.add(dataRateLabel, BorderLayout.CENTER);
        dataRatePanel.add(presenceBox, BorderLayout.EAST);

        dataRateLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        final Binder2 optRegistry = new Binder2();
        final Instance substIndex =
                settingsHelper.getDataRateInstance();
        // Binder2 watches the data rate instance, reference modulation and timing rows together. A
        // change in any of the three reruns ModemStatusUpdater, which gets both labels, the
        // registry itself and the data rate instance.
        optRegistry.bindAll(new ChangeNotifier[]{substIndex,
                        referenceModulation,
                        timing},
                dataRateLabel,
                new ModemStatusUpdater(this, dataRateLabel,
                        presenceBox, optRegistry,
                        substIndex));

        StatusTooltips.install(dataRatePanel,
                substIndex, referenceModulation);
        dataRatePanel.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEtchedBorder(),
                        BorderFactory.createEmptyBorder(0, 3, 0, 3)));

        // The licenses base scope is read here instead of the link scope, and the
        // adaptiveModulation feature view decides whether the capacity panel allows edits.
        final Accessor editsAllowed =
                new LicenseFeaturesView(config.withBaseScope(wmt.common.framework.ComponentContext.LICENSES))
                        .createFeatureView(FeatureLicenseType.adaptiveModulation);

        modulationBinder = new CapacityPanel(
                settingsHelper,
                referenceModulation, editsAllowed, timing);
        // The popup pairs the capacity panel with the data rate panel.
        splitPanel = new PopupPanel(
                modulationBinder.getComponent(),
                dataRatePanel);

        // Parent panel.
        final ContainerPanel parentPanel = new ContainerPanel(new ColumnLayout());
        // The control accessor drives the visibility of the parent, the popup component and the
        // data rate panel together.
        new VisibilityBinder(
                settingsHelper.getControlAccessor(),
                parentPanel, splitPanel.getComponent(),
                dataRatePanel);

        // The reload handler is registered on the capacity panel only after the panel has been
        // built.
        modulationBinder.handleEvent(new ReloadHandler(this));
        parentPanel.add(dataRatePanel,
                new GridConstraints(0, 0).defaults().build());
        parentPanel.add(splitPanel.getComponent(),
                new GridConstraints(1, 0).fillBoth().build());

        // The popup component is passed as the row's input component, separate from the parent
        // panel that is shown.
        result.add(new FormRow("Bandwidth / Modulation:", 78,
                parentPanel, splitPanel.getComponent()));
        return result;
    }

    /**
     * Maximum modulation section.
     */
    private List buildMaxModulationSection() {
        final List result = new ArrayList();
        // This section is skipped entirely when MAX_MODULATION is not allowed for this scope.
        if (!host.isAllowed(config, Attributes2.MAX_MODULATION)) {
            return result;
        }
        // If no maximum modulation is set, DEFAULT_MODULATION is used.
        final Accessor maxModulation =
                host.resolveKey(config,
                        Attributes2.MAX_MODULATION,
                        ModulationType.DEFAULT_MODULATION);
        // The choice list is fixed to the three allowed types, in the order low, medium, high.
        final ConstantValue modulations =
                new ConstantValue(Arrays.asList(
                        allowedModulations));
        final ComboBoxField maxModulationSelector =
                new ComboBoxField(null,
                        modulations, maxModulation);
        // The selector is visible only while the mode equals PRIMARY_FIXED_MODE; for example, in
        // SECONDARY_FIXED_MODE the comparison is false and the selector is hidden.
        new VisibilityBinder().bind(new CompositeValue(settingsHelper.getMode(), new EqualityFunction(), new ConstantValue(ModulationType.PRIMARY_FIXED_MODE)),
                container, maxModulationSelector.getComponent());
        final FormRow theModulationLabel =
                new FormRow("Max Modulation",
                        85,
                        maxModulationSelector.getComponent(),
                        maxModulationSelector.getInputComponent());
        result.add(theModulationLabel);
        return result;
    }

    /**
     * Modulation table section.
     */
    private List buildModulationTableSection() {
        final List result = new ArrayList();
        // This section is gated with isAvailable, while the other sections use isAllowed.
        if (!host.isAvailable(config, Attributes2.LINK_MODULATIONS)) {
            return result;
        }
        // Create the link modulation table.
        final ColumnTablePanel linkMod =
                new ColumnTablePanel(settingsHelper.getLinkModulations(), false);
        final JTable modulationTable = linkMod.getTable();
        linkMod.addColumn(new RenderedColumn(Localizer.getString("LINK_MODULATION"),
                Attributes2.MODULATION,
                new ErrorHighlightRenderer(this)));
        // The table is styled as plain text: it takes the container's background, has no grid
        // lines, no row selection and no focus.
        modulationTable.setBackground(container.getBackground());
        modulationTable.setShowHorizontalLines(false);
        modulationTable.setShowVerticalLines(false);
        modulationTable.setRowSelectionAllowed(false);
        modulationTable.setFocusable(false);
        linkMod.getComponent().setBorder(BorderFactory.createEtchedBorder());

        // The read-only table gets its settings from the modulation selection resolved in the
        // constructor.
        linkMod.setSettings(modulationRef);

        // Create modulations panel.
        final JPanel modulationParent = new JPanel(new ColumnLayout());
        modulationParent.add(linkMod.getComponent(),
                new GridConstraints(0, 0).defaults().build());
        // Both columns are derived from the same MODULATION attribute but are told apart by their
        // keys and listeners: one yields the modulation and the other the coding gain.
        final SettingsBinder modulations = new SettingsBinder(
                settingsHelper.getModulationSource());
        modulations.addColumn(modulationKey,
                Attributes2.MODULATION,
                new ModulationChangeListener(this));
        modulations.addColumn(couplingKey,
                Attributes2.MODULATION,
                new CodingGainChangeListener(this));

        // The true flag makes this table editable, unlike the read-only list above.
        final ColumnTablePanel modulationEditor = new ColumnTablePanel(
                modulations, true);
        // The membership column lets the user tick which modulations are selected.
        modulationEditor.addColumn(
                new TableColumnDefinition("Selected",
                        MembershipColumn.MEMBER_COLUMN,
                        true));
        modulationEditor.addColumn(new MessageColumn(
                MessageKey.LINK_MODULATION,
                modulationKey));
        modulationEditor.addColumn(new MessageColumn(
                MessageKey.LINK_CODING_GAIN,
                couplingKey));
        modulationEditor.addColumn(new MessageColumn(
                MessageKey.ETH_MBPS,
                OpticalPathModels.ETH_BANDWIDTH,
                4));

        final JTable table = modulationEditor.getTable();
        table.setRowSelectionAllowed(false);

        // Adding the modulation selection as a source refreshes the editor whenever the selection
        // changes.
        modulationEditor.addSources(new ChangeNotifier[]{modulationRef});
        modulationEditor.setCaption(new ModulationRowListener(this));

        // The popup pairs the editor with the read-only table, so the compact list stays on the
        // form with the editor behind it.
        final PopupPanel modPanel =
                new PopupPanel(modulationEditor.getComponent(),
                        linkMod.getComponent(), true);
        modulationParent.add(modPanel.getComponent(), new GridConstraints(1, 0).fillHorizontal().build());
        result.add(new FormRow("Modulations:",
                85,
                modulationParent,
                modPanel.getComponent()));

        // Reference modulation selector.
        final ComboBoxField refMod = new ComboBoxField();
        // The reference choices are the MODULATION values of the modulation rows after
        // ReferenceModulationSource wraps them, and the chosen value is written to the helper's
        // reference modulation.
        refMod.bind((Accessor) new FilteredItems(
                        RowSourceWrapper.wrap(
                                settingsHelper.getModulationSource(),
                                new ReferenceModulationSource(this)),
                        Attributes2.MODULATION),
                settingsHelper.getReferenceModulation());
        result.add(new FormRow("Reference Modulation:",
                77,
                refMod.getComponent(),
                refMod.getInputComponent()));

        final VisibilityBinder vhBinder = new VisibilityBinder();
        // The modulations panel and the reference selector share one visibility rule, the
        // MODULATIONS_EDITABLE value of the placement instance.
        vhBinder.bind(
                new ObservableNode(settingsHelper.getPlacementInstance(),
                        OpticalPathModels.MODULATIONS_EDITABLE),
                container, modulationParent,
                refMod.getComponent());

        ChannelModel2.createEnabledMap(config);
        return result;
    }

    /**
     * Capacity section.
     */
    private List buildCapacitySection() {
        final List result = new ArrayList();
        // The capacity rows use the same DPP_ENABLED gate as the data packet plane section, so the
        // two sections appear or are absent together.
        if (!host.isAllowed(config, Attributes2.DPP_ENABLED)) {
            return result;
        }
        final Instance placementSettings =
                settingsHelper.getPlacementInstance();
        final ObservableNode capacity =
                new ObservableNode(
                        placementSettings,
                        Attributes2.BUS_CAPACITY);
        final ObservableNode bitRate =
                new ObservableNode(
                        placementSettings,
                        Attributes2.BIT_RATE);
        // The stretched capacity is computed from the scope, bus capacity and bit rate.
        // guardBandwidth then combines it with the bit rate again to give the value shown as
        // maximum bus capacity.
        final TreeNodeWrapper stretchCapacity =
                new TreeNodeWrapper(
                        new ChannelFormula(
                                config, capacity, bitRate));
        final BandwidthOperation guardBandwidth =
                new BandwidthOperation(
                        stretchCapacity,
                        bitRate);
        final JComponent totalBandwidth =
                new FormattedValueLabel(new TreeNodeWrapper(guardBandwidth)).getComponent();
        final ObservableNode subordinateBW =
                new ObservableNode(
                        settingsHelper.getPlacementInstance(),
                        OpticalPathModels.ETH_BANDWIDTH);
        // The label text is the Ethernet bandwidth, a space, and the ETH_MBPS message formatted
        // with no arguments.
        final JComponent dataBandwidth =
                new FormattedValueLabel(
                        ConcatFunction.wrapArgs(subordinateBW, " ",
                                MessageKey.ETH_MBPS.format(new String[0]))).getComponent();
        result.add(new FormRow("Max Bus Capacity:",
                totalBandwidth));
        result.add(new FormRow("Max DPP Capacity:",
                dataBandwidth));
        final VisibilityBinder vhBinder = new VisibilityBinder();
        // Despite its name, this accessor resolves SETTINGS_LOCKED, which defaults to false, and
        // it drives the visibility of both capacity labels.
        final Accessor placementEnabled =
                host.resolveKey(
                        config,
                        Attributes2.SETTINGS_LOCKED,
                        BooleanExpression.toBoolean(
                                false));
        vhBinder.bind(placementEnabled, container,
                totalBandwidth, dataBandwidth);
        return result;
    }

    /**
     * Data packet plane section.
     */
    private List buildDppSection() {
        final List result = new ArrayList();
        // The two blocks below have their own gates, so this section can yield zero, one or two
        // rows.
        if (host.isAllowed(config, Attributes2.DPP_ENABLED)) {
            // Create the DPP Enable checkbox.
            final StatusHolder dppEnable =
                    new StatusHolder(
                            null,
                            "Enable Data Packet Plane support for this RAC module");
            final Accessor dppSetting =
                    host.resolveKey(
                            config,
                            Attributes2.DPP_ENABLED,
                            BooleanExpression.toBoolean(
                                    false));
            // This accessor comes from the license calculator. It is not the DPP_ENABLED setting
            // resolved just above.
            final Accessor dppEnabled =
                    LicenseCalculator.createRateSource(
                            config);
            // The checkbox writes the setting, and its second binding is the combined condition of
            // the license source and the setting.
            dppEnable.bind(dppSetting,
                    Conditions.combine(
                            dppEnabled, dppSetting));
            // The input's foreground colour is captured before any update runs and is passed to
            // the status updater.
            final Color origColor =
                    dppEnable.getInput().getForeground();
            // The status updater runs when either the license source or the setting changes.
            new Binder2().bindAll(new ChangeNotifier[]{dppEnabled,
                            dppSetting},
                    dppEnable.getComponent(),
                    new DataPacketPlaneStatusUpdater(
                            this,
                            origColor,
                            dppEnabled, dppEnable,
                            dppSetting));
            new VisibilityBinder(
                    host.resolveKey(
                            config,
                            Attributes2.SETTINGS_LOCKED,
                            BooleanExpression.toBoolean(
                                    false)),
                    container,
                    dppEnable.getComponent());
            result.add(
                    new FormRow("Enable DPP:",
                            76,
                            dppEnable.getComponent(),
                            dppEnable.getInput()));
        }
        if (host.isAllowed(config, Attributes2.DPP_GROUP_ID)) {
            final DurationField yc = new DurationField();
            // The group id spinner is limited to 0 through 255 in steps of 1.
            // UnsignedByteConverter converts between the spinner value and the stored
            // DPP_GROUP_ID, which defaults to zero.
            yc.bind(ConstantValue.ZERO,
                    new ConstantValue(255),
                    ConstantValue.ONE,
                    new ParameterBinding(
                            host.resolveKey(
                                    config,
                                    Attributes2.DPP_GROUP_ID,
                                    DecimalValue.ZERO),
                            new UnsignedByteConverter()));
            // Here dppEnabled is the DPP_ENABLED setting itself, unlike the license source of the
            // block above, and it enables or disables the group id field.
            final Accessor dppEnabled =
                    host.resolveKey(
                            config,
                            Attributes2.DPP_ENABLED,
                            BooleanExpression.toBoolean(
                                    false));
            new EnablementBinder(dppEnabled,
                    yc.getComponent());
            new VisibilityBinder(
                    host.resolveKey(
                            config,
                            Attributes2.SETTINGS_LOCKED,
                            BooleanExpression.toBoolean(
                                    false)),
                    container,
                    yc.getComponent());
            // The same component serves as both the shown component and the input of the row.
            result.add(
                    new FormRow("DPP Group ID:",
                            71,
                            yc.getComponent(),
                            yc.getComponent()));
        }
        return result;
    }

    /**
     * Get the control value.
     *
     * @return control value
     */
    public final Accessor getControlValue() {
        // This returns the same control accessor that drives the bandwidth section's visibility.
        return settingsHelper.getControlAccessor();
    }

    /** The name DualOduPanel calls buildSections by. */
    public final List getSections() {
        return buildSections();
    }

    /** The name DualOduPanel calls getControlValue by. */
    public final Accessor getPortModel() {
        return getControlValue();
    }

    /**
     * Check if the given mode is one of the two fixed modes.
     *
     * @param mode mode
     * @return true if the mode is one of the fixed modes
     */
    /** The name ModemStatusUpdater calls isSupportedMode by: both modes are adaptive. */
    static boolean isAdaptive(final ModulationType mode) {
        // This simply delegates, so it accepts exactly the modes that isSupportedMode accepts.
        return isSupportedMode(mode);
    }

    public static boolean isSupportedMode(final ModulationType mode) {
        // Only the two fixed modes return true; any other mode, including null, returns false.
        return mode == ModulationType.PRIMARY_FIXED_MODE
                || mode == ModulationType.SECONDARY_FIXED_MODE;
    }
}

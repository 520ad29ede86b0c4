/*
 * Builds the TDM tributary configuration panel. It holds a standard combo box with validation
 * icons, a link-capacity usage bar, a validation banner, an "Ethernet" settings table and a "TDM
 * Tributaries" section with a count field and a port table, all placed in mainPanel. Each control
 * is bound to accessors derived from baseScope under PortAllocationModel's size and limit keys.
 * CompositeValue instances pair provider objects, several of which hold this panel, with those
 * accessors. The licensed flag adds a "Licensed" column and is passed to the standard list
 * provider. validateStandard checks a chosen standard against the TDM unit found in a port list.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ComponentKey;
import wmt.common.framework.PortDirection;
import wmt.common.framework.Severity;
import wmt.common.framework.SdhMode;
import wmt.common.framework.VcSet;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public final class TdmTributaryPanel implements ComponentSource2 {
    private final Layout layoutHelper = new Layout();
    private final JPanel mainPanel = new JPanel(new ColumnLayout());
    private final ColumnTablePanel portTable = new ColumnTablePanel(null, true, -1);
    private final ColumnTablePanel settingsTable = new ColumnTablePanel(null, true, 2);
    private final ComboBoxField modeSelector;
    private final LabeledNumberField countField = new LabeledNumberField();
    private final FixBanner titleSection = new FixBanner();
    private final Binder2 rowLayout = new Binder2();
    private final UsageProgressPanel capacityLink = new UsageProgressPanel("CIRC_LINK_CAP_IN_USE");
    /**
     * Set once in the constructor; after that, only the column set built below depends on it.
     */
    private boolean licensed;

    public TdmTributaryPanel(boolean licensed, Scope baseScope) {
        this.licensed = licensed;
        settingsTable.setTerminateEditOnFocusLost();
        portTable.setTerminateEditOnFocusLost();
        // sizePorts and limitPorts come from the same port-group lookup under the size and limit
        // keys; typeOutput uses the type key.
        Accessor sizePorts = PortGroup.forContext(baseScope.withBaseScope(PortAllocationModel.sizeKey)).getMergedPorts();
        Accessor typeOutput = ProtectionDiagnostics.create(baseScope.withBaseScope(PortAllocationModel.typeKey)).getOutputA();
        Accessor limitPorts = PortGroup.forContext(baseScope.withBaseScope(PortAllocationModel.limitKey)).getMergedPorts();
        // Changes to the size ports or the type output are tied to mainPanel with a NoOpTask as
        // the handler.
        rowLayout.bind(new ChangeNotifier[] { sizePorts, typeOutput }, mainPanel, new NoOpTask());
        Accessor enabledMap = ChannelModel2.createEnabledMap(baseScope);
        // The selected standard is given to StandardSelector together with enabledMap and
        // limitPorts, the two accessors it was built from.
        CompositeValue standardSelection = new CompositeValue(new StandardSelector(this, enabledMap, limitPorts), new Accessor[]{enabledMap, limitPorts});

        // The option list is built from limitPorts and the licensed flag only; standardOptions
        // exposes it to the combo box.
        CompositeValue standardList = new CompositeValue(new StandardListProvider(this, licensed, limitPorts), new Accessor[]{limitPorts});
        ObservableList standardOptions = new ObservableList(standardList);
        modeSelector = new ComboBoxField("Standard:", standardOptions, standardSelection);
        // Entries show the OK icon by default and the error icon when their severity is ERROR.
        ValidatedValueRenderer renderer = new ValidatedValueRenderer();
        renderer.setDefaultIcon(Icons.OK.getIcon(this, false));
        renderer.setIconFor(Severity.ERROR, Icons.ERROR.getIcon(this, false));
        modeSelector.getComboBox().setRenderer(renderer);
        // The banner above the tables is bound to the circuit table validator for this scope.
        titleSection.bind(CircuitTableValidator.create(baseScope), mainPanel);

        // link capacity indicator
        Accessor limitSource = ConfigurableOperator.create(baseScope.withBaseScope(PortAllocationModel.limitKey));
        // ethernetSettings is built over limitSource, a separate limit-key accessor from
        // limitPorts, and feeds both the property-key calls below.
        CompositeValue ethernetSettings = new CompositeValue(new EthernetSettingsProvider(this, limitSource), new Accessor[]{limitSource});
        PropertyKeys.createWithSources(baseScope, ethernetSettings, ConstantValue.FALSE);
        Accessor typeFilter = ChannelModel2.fromSource(baseScope, new TypeFilter(PortDirection.PRIMARY));
        Accessor joinedSettings = PropertyKeys.createJoined(baseScope, ethernetSettings);
        Accessor statusSource = ProtectionRingModel.forContext(baseScope.withBaseScope(PortAllocationModel.limitKey)).getStatusSource();
        CompositeValue converterType = new CompositeValue(new ConverterProvider(this, enabledMap, statusSource), new Accessor[]{enabledMap, statusSource});
        // The usage bar is bound to four values: the primary-direction type filter, the joined
        // Ethernet settings, the converter type and the ring status source.
        capacityLink.bind(typeFilter, joinedSettings, converterType, statusSource);

        // ethernet settings table
        settingsTable.setRowSource(PortAllocationModel.createRowSource(baseScope));
        settingsTable.addColumn(new SizeColumn("Size", PortAllocationModel.SIZE));
        settingsTable.addColumn(new TextColumn("Channel", PortAllocationModel.CHANNEL, false));
        settingsTable.addColumn(new TextColumn("Channel Port", PortAllocationModel.CHANNEL_PORT, false));
        settingsTable.addColumn(new TextColumn("Radio Port", PortAllocationModel.RADIO_PORT, false));
        // The "Licensed" column exists only when the panel was built as licensed.
        if (this.licensed) {
            TableColumnDefinition licensedColumn;
            (licensedColumn = new TableColumnDefinition("Licensed", PortAllocationModel.LICENSED)).setWidth(0, false);
            settingsTable.addColumn(licensedColumn);
        }

        // tributary table
        portTable.setRowSource(PortRowsProvider.createRowSource(baseScope));
        portTable.addColumn(new TextColumn("Name", PortRowsProvider.NAME, true));
        // Both port columns come from createTributaryRow, so they share its construction
        // arguments.
        portTable.addColumn(createTributaryRow("Tributary Port", PortRowsProvider.TRIBUTARY_PORT));
        portTable.addColumn(createTributaryRow("Radio Port", PortRowsProvider.RADIO_PORT));

        // number of tributaries
        MonitorSettings tributaryCount = ChannelModel2.getOrCreate(baseScope);
        // A fresh enabled map is created here, separate from enabledMap above, and passed with the
        // tributary settings and a port resolver into the count model.
        TreeNodeWrapper countModel = new TreeNodeWrapper(new CircuitSlotOperation(tributaryCount, PortResolver.create(baseScope), ChannelModel2.createEnabledMap(baseScope)));
        MonitorSettings countSource = ChannelModel2.getOrCreate(baseScope);
        Accessor sizeLimit = CircuitSlotOperation.createSlotOperation(baseScope, PortAllocationModel.sizeKey);
        Accessor joinedLimit = PropertyKeys.createJoined(baseScope, CircuitSlotOperation.createSlotOperation(baseScope, PortAllocationModel.limitKey));
        Accessor joinedSize = PropertyKeys.createJoined(baseScope, sizeLimit);
        // The remaining-capacity function is given with the three accessors it was built from: the
        // joined limit, the count source and the joined size.
        CompositeValue countValue = new CompositeValue(new RemainingCapacityFunction(joinedLimit, countSource, joinedSize), countSource, joinedLimit, joinedSize);
        // The count field gets countValue as its second argument and countModel as its fourth; the
        // first and third are null.
        countField.bind(null, countValue, null, countModel);

        JPanel panel;
        (panel = new JPanel(new ColumnLayout())).setBorder(BorderFactory.createTitledBorder("TDM Tributaries"));
        countField.getLabel().setText("Number of Tributaries:");
        panel.add(countField.getLabel(), GridConstraints.at(0, 0, new Insets(6, 6, 6, 6)));
        panel.add(countField.getComponent(), GridConstraints.at(1, 0, new Insets(6, 0, 6, 6)));
        panel.add(portTable.getComponent(), new GridConstraints(0, 1).span(2, 1).fillBoth().insets(6, 6, 6, 6).build());
        Pair ethernetPair;
        ((JPanel) (ethernetPair = LayoutHelper.createTitledPanel("Ethernet"))._y).add(settingsTable.getComponent(), "Center");
        // Both labels are registered with layoutHelper here, and apply runs only at the end, after
        // every component has been added.
        layoutHelper.addComponent(countField.getLabel(), 78);
        layoutHelper.addComponent(modeSelector.getLabel(), 83);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        ((JPanel) ethernetPair._x).setMinimumSize(new Dimension(100, 130));
        // Layout: the standard label and combo box share the first row, the usage bar is at (3,0),
        // the banner at (0,1), the Ethernet panel at (0,2) and the tributary section at (0,3).
        mainPanel.add(modeSelector.getLabel(), new GridConstraints(0, 0).insets(6, 6, 6, 6).anchorWest().build());
        mainPanel.add(modeSelector.getComboBox(), new GridConstraints(1, 0).insets(6, 0, 6, 6).build());
        mainPanel.add(capacityLink.getComponent(), new GridConstraints(3, 0).insets(6, 6, 6, 6).fillHorizontal().build());
        mainPanel.add(titleSection.getComponent(), new GridConstraints(0, 1).span(0, 1).fillVertical().build());
        mainPanel.add((Component) ethernetPair._x, new GridConstraints(0, 2).span(4, 1).insets(0, 0, 0, 0).fillHorizontal().build());
        mainPanel.add(panel, new GridConstraints(0, 3).span(4, 1).fillBoth().build());
        layoutHelper.apply();
    }

    private static TextColumn createTributaryRow(String s, ColumnKey key) {
        TextColumn column;
        (column = new TextColumn(s, key, false)).setWidth(0, false);
        return column;
    }

    public final JComponent getComponent() {
        return mainPanel;
    }

    /** The validity of a standard (ETSI or ANSI) against the capacity of the ports. */
    final VcSet filterPorts(String standard, List ports) {
        // Delegates to the static check with this panel; the panel argument is not read there.
        return validateStandard(this, standard, ports);
    }

    // checks the selected standard against the capacity unit configured for TDM traffic
    static VcSet validateStandard(TdmTributaryPanel panel, String standard, List ports) {
        // With no TDM profile for the ports the unit stays DEFAULT, so neither check below can add
        // an error.
        SdhMode unit = SdhMode.DEFAULT;
        VcSet result = new VcSet();
        TypeSizeMap profile;
        if ((profile = TypeSizeMap.getFor(ports, PortType.DEFAULT, MediaKind.tdm)) != null) {
            unit = profile.getUnitForType(MediaKind.tdm);
        }
        // E1 with "ANSI" or DS1 with "ETSI" adds one ERROR entry; for example, a DS1 unit with
        // "ETSI" returns one entry and "ANSI" returns an empty set. The unit is compared first, so
        // a null standard throws only when the unit is E1 or DS1.
        if (unit == SdhMode.E1 && standard.equals("ANSI")) {
            result.add(new ComponentKey(Severity.ERROR,
                    "This setting is incompatible with the rac capacity setting."));
        }
        if (unit == SdhMode.DS1 && standard.equals("ETSI")) {
            result.add(new ComponentKey(Severity.ERROR,
                    "This setting is incompatible with the rac capacity setting."));
        }
        // Holds at most one entry, because the unit cannot be both E1 and DS1.
        return result;
    }
}

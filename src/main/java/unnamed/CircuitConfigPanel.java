package unnamed;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.Icons;

/**
 * Builds the Swing panel for configuring circuits of the given port directions. Whether AUX is
 * among those directions fixes aux mode, which picks the warning text, the table variant, the
 * usage display and whether the bus field shows. The header holds the bus-connection combo box, a
 * conflict warning label and a usage bar. Below it a split pane pairs a fix banner over the
 * scrolled circuit table with the bundle list view. One DragState is shared by the panel layout
 * and the drag handler behind configWidget, so setEnabledState switches dragging for both.
 */
public final class CircuitConfigPanel implements ComponentSource2 {
    public CircuitConfigPanel(Scope scope, PortDirection... circuitTypes) {
        headerPanel = new JPanel(new BorderLayout(6, 6));
        bottomPanel = LayoutHelper.createPaddedPanel();
        circuitBusConnections = new UsageProgressPanel("CIRC_BUS_CONNECTIONS_IN_USE");
        conflictHelper = new Binder2();
        conflictWarningLabel = new JLabel();
        headerLayout = new FixBanner();
        statusPanelModel = new DragState();
        mainPanelLayout = new ConnectorLinePanel(new BorderLayout(6, 6), statusPanelModel);
        configWidget = new InputHandler("circuit config widget");
        circuitsNode = new TypeFilter(circuitTypes);
        // Computed once in the constructor; every later branch and getCircuitType read this flag.
        auxMode = ConnectionAction.containsValue(PortDirection.AUX, circuitTypes);
        mainPanelLayout.setName(auxMode ? "AuxCircuits" : "Circuits");
        bundleModel = scope.withBaseScope(ComponentContext.BUNDLE);
        circuitConfigMaker = ChannelModel2.getOrCreate(scope);
        bundleListPanel = ChannelModel2.createSizeMap(bundleModel);
        Accessor bundleList = ConnectionPort.createBundleList(scope);
        ConnectableFilter adapter = new ConnectableFilter(this);
        Accessor bundleListAlias = bundleList;
        // The bundle list is paired with a constant ConnectableFilter that wraps this panel, and
        // the list view below is built on that pair.
        bundleListView = ValueCache.combineOperands(bundleList, new ConstantValue(adapter));
        circuitListView = new CircuitBundlePanel(this, scope, bundleListView, bundleListPanel, null);
        conflictWarningLabel.setIcon(Icons.WARNING.getIcon());
        conflictWarningLabel.setVisible(false);
        // The two type names swap order with the mode: AUX then SECONDARY in aux mode, SECONDARY
        // then AUX otherwise.
        if (auxMode) {
            conflictWarningLabel.setText(Localizer.getString("CIRC_CONFLICTING_CIRCUIT_TYPE_WARNING", 
            new Object[] {
                PortDirection.AUX.getName(), PortDirection.SECONDARY.getName()
            }));
        } else {
            conflictWarningLabel.setText(Localizer.getString("CIRC_CONFLICTING_CIRCUIT_TYPE_WARNING", 
            new Object[] {
                PortDirection.SECONDARY.getName(), PortDirection.AUX.getName()
            }));
        }
        List list = Arrays.asList(circuitTypes);
        Scope scopeAlias = scope;
        RowSource rowSource = ChannelModel2.createStore(scopeAlias);
        Accessor enabledMap = ChannelModel2.createEnabledMap(scopeAlias);
        // The source watches AUX circuits in aux mode and SECONDARY ones otherwise; the updater
        // bound to it gets the hidden warning label through this panel.
        Accessor conflictSource = ChannelModel2.forCircuitType(scopeAlias, auxMode ? PortDirection.AUX : PortDirection.SECONDARY);
        conflictHelper.bind(conflictSource, mainPanelLayout, new ConflictWarningUpdater(this, conflictSource));
        FilteredItems busItems;
        // Combo items come from store rows filtered to those that have a BUS_KEY value, projected
        // to that key; enabledMap is passed as the field's enablement source.
        busConnectionView = new ComboBoxField(Localizer.getString("CIRC_BUS_CONNECTION"), (Accessor) (busItems = new FilteredItems(new FilteredTable(rowSource, new HasValueFilter(ChannelModel2.BUS_KEY)), ChannelModel2.BUS_KEY)), enabledMap);
        mainPanelLayout.add(headerPanel, "North");
        JSplitPane splitPane;
        (splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false, bottomPanel, circuitListView.getComponent())).setResizeWeight(0.5D);
        List listAlias = list;
        NodeConfig config;
        NodeConfig tableConfig = (config = new NodeConfig()).standard();
        if (auxMode) {
            tableConfig = tableConfig.auxVariant();
        }
        // The table is scoped to the bundle model and filtered to the requested circuit types; the
        // drag handler built below needs this table, so the order matters.
        circuitConfigModel = new ScopeTablePanel(bundleModel, ContextFilter.createScalar(bundleModel, listAlias), new DependencyRegistry(configWidget), tableConfig);
        mainPanelLayout.setSideChooser(circuitConfigModel);
        configWidget.setHandler(new MouseDragHandler(statusPanelModel, circuitConfigModel, circuitListView.getRowHandler(), mainPanelLayout, bundleModel));
        bottomPanel.add(headerLayout.getComponent(), "North");
        Accessor fixSource = FixModels.forScope(bundleModel);
        headerLayout.bind(fixSource, bottomPanel);
        bottomPanel.add(new JScrollPane(circuitConfigModel.getTableComponent()), "Center");
        mainPanelLayout.add(splitPane);
        headerPanel.add(busConnectionView.getComponent(), "West");
        headerPanel.add(conflictWarningLabel, "North");
        headerPanel.add(circuitBusConnections.getComponent(), "East");
        Accessor enabledMapAlias = enabledMap;
        Scope usageScope = scopeAlias;
        // Aux mode shows AUX usage against output counts with AUX_USAGE text; otherwise primary
        // and secondary usage are shown against input counts, totals and the enabled map.
        if (auxMode) {
            Accessor auxSource = ChannelModel2.fromSource(usageScope, new TypeFilter(PortDirection.AUX));
            auxUsageView = ChannelModel2.createOutputCounts(usageScope);
            circuitBusConnections.updateTask(auxSource, auxUsageView, Localizer.bind("AUX_USAGE", new Accessor[] {
                auxSource, auxUsageView
            }), new ConstantValue(""));
        } else {
            Accessor primarySource = ChannelModel2.fromSource(usageScope, new TypeFilter(PortDirection.PRIMARY));
            Accessor secondarySource = ChannelModel2.fromSource(usageScope, new TypeFilter(PortDirection.SECONDARY));
            auxUsageView = ChannelModel2.createInputCounts(usageScope);
            circuitBusConnections.showUsage(primarySource, secondarySource, auxUsageView, ChannelModel2.createTotals(usageScope), enabledMapAlias);
        }
        // This replaces the AuxCircuits or Circuits name set earlier, so the panel is named
        // CircuitConfigView in both modes.
        mainPanelLayout.setName("CircuitConfigView");
        mainPanelLayout.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        busConnectionView.setFieldsVisible(!auxMode);
        // Ties change notices from the circuit settings and the size map to this panel, with a
        // task that does nothing.
        new Binder2().bindAll(new ChangeNotifier[] {
            circuitConfigMaker, bundleListPanel
        }, mainPanelLayout, new NoOpTask());
    }

    /**
     * Returns AUX in aux mode and PRIMARY in every other case.
     */
    final PortDirection getCircuitType() {
        if (auxMode) {
            return PortDirection.AUX;
        } else {
            return PortDirection.PRIMARY;
        }
    }

    /**
     * Returns early when Preconditions.equalOrNull reports the stored and new connectable as
     * matching, so repeating a selection does not update the list again.
     */
    public final void setSelection(RowSource rowSource, CircuitConnectable connectable) {
        if (Preconditions.equalOrNull(selectedConnectable, connectable)) {
            return;
        }
        selectedConnectable = connectable;
        circuitListView.updateSelection(bundleModel, rowSource, connectable);
    }

    /**
     * Checked in order: null on either side, equal objects or incompatible ones all give false.
     * Two shared names then need only the same circuit type. Otherwise the context ids must be
     * different references and the circuit types equal, so two distinct PRIMARY connectables under
     * separate contexts give true.
     */
    public static boolean isSameSelection(CircuitConnectable first, CircuitConnectable second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.equals(second)) {
            return false;
        }
        if (!first.isCompatibleWith(second)) {
            return false;
        }
        boolean flag;
        if (first.getName().isShared() && second.getName().isShared()) {
            if (first.getCircuitType() == second.getCircuitType()) {
                return true;
            } else
            {
                return false;
            }
        }
        return flag = first.getContextId() != second.getContextId() && first.getCircuitType() == second.getCircuitType();
    }

    public final JComponent getComponent() {
        return mainPanelLayout;
    }

    public static boolean isAuxSelection(CircuitConnectable connectable) {
        boolean flag;
        // Both conditions are needed: an AUX circuit type under a context that is not aux-capable
        // still returns false.
        if (connectable.getContextId().isAuxCapable() && connectable.getCircuitType() == PortDirection.AUX) {
            return flag = true;
        } else
        {
            return flag = false;
        }
    }

    public final void setModel(ModelTable modelTable) {
        circuitConfigModel.setPresenter(modelTable);
    }

    /**
     * Only the shared DragState changes; the components themselves keep their own enabled state.
     */
    public final void setEnabledState(boolean flag) {
        statusPanelModel.setEnabled(flag);
    }

    public final MonitorSettings getCircuitConfigModel() {
        return circuitConfigMaker;
    }

    public final InputHandler getConfigWidget() {
        return configWidget;
    }

    public final boolean isAux() {
        return auxMode;
    }

    /** Connectables that are aux selections are edited on the AUX plug-ins page, not here. */
    static boolean isNonEditable(CircuitConnectable connectable) {
        return isAuxSelection(connectable);
    }

    // Other names the bundle panel's helpers use for the circuit table and setEnabledState.
    final MonitorSettings getSettings() {
        return circuitConfigMaker;
    }

    final MonitorSettings getCurrent() {
        return circuitConfigMaker;
    }

    final MonitorSettings getSource() {
        return circuitConfigMaker;
    }

    final void setEnabled(boolean flag) {
        setEnabledState(flag);
    }

    private final JPanel headerPanel;
    private final JPanel bottomPanel;
    private UsageProgressPanel circuitBusConnections;
    private ComboBoxField busConnectionView;
    private CircuitBundlePanel circuitListView;
    private Scope bundleModel;
    private final Binder2 conflictHelper;
    private final Accessor bundleListView;
    final JLabel conflictWarningLabel;
    final ObjectPredicate circuitsNode;
    private final Accessor bundleListPanel;
    private boolean auxMode;
    private Accessor auxUsageView;
    private ScopeTablePanel circuitConfigModel;
    private final FixBanner headerLayout;
    private final DragState statusPanelModel;
    private final ConnectorLinePanel mainPanelLayout;
    private final InputHandler configWidget;
    private CircuitConnectable selectedConnectable;
    private MonitorSettings circuitConfigMaker;
}

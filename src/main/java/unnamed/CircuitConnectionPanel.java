/*
 * Swing panel that shows and edits port-to-port circuit connections between modules, for one slot
 * type fixed at construction. bindModels looks up three models in a registry: a connection model,
 * a circuit-type selection model and a capacity model. modelChanged then routes each model's
 * change to refreshView, refreshComponentCombo or the capacity display. refreshView installs the
 * model's table or module view and builds one TreeTable per tree model, caching each so that
 * switching back reuses it. Selecting a tree node fills the From and To module and port combos in
 * a fixed order, and the apply and disconnect routines read those combos and call connect,
 * connectRange, disconnect or disconnectPort on the connection model.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import wmt.common.components.CapacityModel;
import wmt.common.components.CircuitConnectionModel;
import wmt.common.components.ConnectionNode;
import wmt.common.components.ConnectionTreeModel;
import wmt.common.components.PeerConnectionNode;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.CircuitLink;
import wmt.common.framework.Connection;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.PortContext;
import wmt.common.framework.SlotType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Also serves as the RowValueSource for the cell renderers of its own trees, through getRowValues.
 */
public final class CircuitConnectionPanel extends ModelBoundPanel
    implements RowValueSource
{

    /**
     * Set by bindModels. modelChanged, refreshView and every handler dereference it, so bindModels
     * must run before any model event or button action reaches the panel.
     */
    CircuitConnectionModel connectionModel;
    CircuitTypeSelection componentSelection;
    private CapacityModel portCapacityModel;
    /**
     * controlsGroup holds the editing widgets and follows the connection model's loaded state.
     * statusGroup holds the circuit-type and capacity widgets and follows the selection and
     * capacity models. Both groups start unloaded.
     */
    private final ComponentGroup controlsGroup = new ComponentGroup();
    private final ComponentGroup statusGroup = new ComponentGroup();
    private final JLabel circuitTypeLabel = new JLabel();
    private final JLabel conflictWarningLabel = new JLabel();
    /**
     * Package-visible so the static circuitTypeSelected can compare an event source against it.
     */
    final ComboBox circuitTypeCombo = new ComboBox();
    private final JPanel circuitTypePanel = new JPanel();
    private final ConfigTable connectableTable;
    private final ScrollPanel tableScroll = new ScrollPanel();
    private final ScrollPanel treeScroll = new ScrollPanel();
    private final TableConfigurer connectionTableBuilder;
    private final JLabel selectModuleLabel = new JLabel();
    private final Spacer spacer = new Spacer();
    private final JPanel conflictPanel = new JPanel(new GridFormLayout());
    private final Panel warningPanel = new Panel(new BorderLayout());
    private final JButton applyButton = new JButton();
    private final JButton disconnectButton = new JButton();
    private final JLabel fromLabel = new JLabel("From:");
    final ComboBox moduleFromCombo;
    final ComboBox portFromCombo;
    private final JLabel toLabel;
    final ComboBox moduleToCombo;
    final ComboBox portToCombo;
    /**
     * A single listener instance that refreshView moves from tree to tree, so only the tree on
     * screen reports selection changes.
     */
    private final TreeSelectionListener treeSelectionListener = new TreeSelectionHandler(this);
    private final JLabel portLabel = new JLabel();
    private final JLabel connectionsInUseLabel = new JLabel();
    private final JLabel capacityTextLabel = new JLabel();
    private final JProgressBar capacityBar = new JProgressBar();
    /**
     * Placeholder shown in the tree scroll area until a tree model arrives, and again after
     * resetState.
     */
    private final TreeTable emptyTree = new TreeTable();
    /**
     * The tree on screen. It is replaced by a cached or newly built TreeTable whenever the
     * connection model offers a different tree model.
     */
    private TreeTable connectableTree;
    private TreeModel currentTreeModel;
    /**
     * Maps each ConnectionTreeModel seen so far to its configured TreeTable. Only resetState
     * empties it, and resetState also removes those trees from controlsGroup.
     */
    private final Map treeCache = new HashMap();
    /**
     * The node last read from the shown tree's selection by updateSelectedNode. It is null when
     * nothing is selected or reading the selection fails. The populate methods and updateButtons
     * branch on it.
     */
    private ConnectionNode selectedNode;
    private final ModelKey primaryPortSet;
    private final ModelKey multiModuleSet;
    private final ModelKey secondaryPortSet;
    private final ModelKey moduleSlot;
    private final ModelKey portSlot;
    /**
     * Port number of the selected node, as last passed to populatePortFrom. comboActionPerformed
     * reuses it when a module combo changes, so the port lists keep following the same node.
     */
    int portIndex;
    private final JSplitPane splitPane;
    private final ModuleRenderer moduleRenderer;
    private final SlotType slotType;
    /**
     * One listener instance shared by all four editing combos. Each populate method detaches and
     * reattaches it around its own combo.
     */
    private final ActionListener comboListener = new ComboActionHandler(this);
    private final PortRenderer conflictRenderer;
    /**
     * Circuit types last pushed into circuitTypeCombo. refreshCircuits compares against this array
     * to skip reloads when nothing changed.
     */
    private CircuitType lastComponents[];
    private SelectionListener circuitTypeListener;
    private JComponent activeView;
    private Panel treeHolder;
    private Panel nonTreeHolder;
    /**
     * Null until the first loaded refreshView. It is only ever set to the final slotType, so the
     * view installation in refreshView runs once.
     */
    private SlotType lastMode;
    /**
     * Read by comboActionPerformed to decide whether an event from an unknown source raises
     * AssertionError.
     */
    static boolean assertionsDisabled;
    /**
     * Filled lazily with the PortCell class the first time a tree's cell renderer is installed.
     */
    private static Class moduleClassCache;
    private static final Class componentClass;

    static 
    {
        // Obtains this class's Class object through an array of the class, then reads its desired
        // assertion status. The check in comboActionPerformed therefore follows whether assertions
        // are enabled for this class.
        componentClass = (new CircuitConnectionPanel[0]).getClass().getComponentType();
        assertionsDisabled = !componentClass.desiredAssertionStatus();
    }

    /**
     * Builds and lays out every widget but binds no models. The panel shows placeholders and
     * disabled controls until bindModels and the first modelChanged.
     */
    public CircuitConnectionPanel(SlotType type)
    {
        connectionModel = null;
        componentSelection = null;
        portCapacityModel = null;
        connectableTable = new ConfigTable();
        connectableTree = new TreeTable();
        currentTreeModel = null;
        selectedNode = null;
        // Five registry keys. The first three are alternative connection data sets, chosen by slot
        // type in getDataSets and bindModels. The last two are the circuit type and capacity
        // models, which every mode uses.
        primaryPortSet = new ModelKey(ModelIds.TRIBUTARY_CONNECTIONS, ModelScope.DEFAULT);
        multiModuleSet = new ModelKey(ModelIds.AUXILIARY_CONNECTIONS, ModelScope.DEFAULT);
        secondaryPortSet = new ModelKey(ModelIds.WAYSIDE_CONNECTIONS, ModelScope.DEFAULT);
        moduleSlot = new ModelKey(ModelIds.CIRCUIT_TYPES, ModelScope.DEFAULT);
        portSlot = new ModelKey(ModelIds.CIRCUIT_CAPACITY, ModelScope.DEFAULT);
        portIndex = 0;
        moduleRenderer = new ModuleRenderer();
        conflictRenderer = new PortRenderer(Color.red);
        lastComponents = null;
        treeHolder = new Panel(new BorderLayout());
        slotType = type;
        moduleFromCombo = new ComboBox();
        portFromCombo = new ComboBox();
        toLabel = new JLabel("To:");
        moduleToCombo = new ComboBox();
        portToCombo = new ComboBox();
        splitPane = new JSplitPane();
        connectionTableBuilder = new TableConfigurer();
        // Registering widgets in a group lets enableControls, resetContent and modelChanged switch
        // them together. setLoaded(false) starts them in the unloaded state.
        controlsGroup.add(connectableTree);
        controlsGroup.add(connectableTable);
        controlsGroup.add(tableScroll);
        controlsGroup.add(emptyTree);
        controlsGroup.add(treeScroll);
        controlsGroup.add(applyButton);
        controlsGroup.add(disconnectButton);
        controlsGroup.add(fromLabel);
        controlsGroup.add(moduleFromCombo);
        controlsGroup.add(portFromCombo);
        controlsGroup.add(toLabel);
        controlsGroup.add(portToCombo);
        controlsGroup.add(moduleToCombo);
        controlsGroup.add(portLabel);
        controlsGroup.add(selectModuleLabel);
        controlsGroup.add(splitPane);
        controlsGroup.add(warningPanel);
        controlsGroup.add(treeHolder);
        controlsGroup.add(conflictWarningLabel);
        controlsGroup.setLoaded(false);
        statusGroup.add(circuitTypeLabel);
        statusGroup.add(circuitTypeCombo);
        statusGroup.add(connectionsInUseLabel);
        statusGroup.add(capacityBar);
        statusGroup.add(capacityTextLabel);
        statusGroup.setLoaded(false);
        // Both buttons stay off until updateButtons finds a selection that permits them.
        applyButton.setEnabled(false);
        disconnectButton.setEnabled(false);
        circuitTypeListener = new CircuitTypeHandler(this);
        circuitTypeLabel.setText(Messages.get("CIRC_BUS_CONNECTION"));
        circuitTypeLabel.setLabelFor(circuitTypeCombo);
        circuitTypeLabel.setDisplayedMnemonic('B');
        conflictWarningLabel.setVisible(false);
        circuitTypeCombo.setName("CircuitTypeCombo");
        circuitTypeCombo.addSelectionListener(circuitTypeListener);
        circuitTypeCombo.setFont(PortalLookAndFeel.getSmallFont());
        connectionsInUseLabel.setText(Messages.get("CIRC_CONNECTIONS_IN_USE"));
        connectionsInUseLabel.setVisible(false);
        capacityBar.setMinimum(0);
        capacityBar.setStringPainted(true);
        // Placeholder text that stays until modelChanged receives a loaded capacity model.
        capacityBar.setString("- / -");
        capacityBar.setName("circuitCapacityUsageBar");
        capacityBar.setVisible(false);
        capacityTextLabel.setVisible(false);
        capacityTextLabel.setText("- / -");
        // The circuit type chooser and the capacity readout are shown only for tributary slots.
        circuitTypePanel.setVisible(type == SlotType.TRIBUTARY);
        selectModuleLabel.setText("Select a module to view circuit connections:");
        selectModuleLabel.setDisplayedMnemonic('S');
        selectModuleLabel.setLabelFor(connectableTable);
        portLabel.setText("Port-to-port connections for selected module:");
        portLabel.setDisplayedMnemonic('P');
        portLabel.setLabelFor(emptyTree);
        connectableTable.getTableHeader().setReorderingAllowed(false);
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so only one module row can be selected at
        // a time.
        connectableTable.setSelectionMode(0);
        connectableTable.setName("ConnectableComponentsTable");
        emptyTree.setName("EmptyConnectableComponentTree");
        moduleFromCombo.setName("ModuleFromCombo");
        portFromCombo.setName("PortFromCombo");
        moduleToCombo.setName("ModuleToCombo");
        portToCombo.setName("PortToCombo");
        fromLabel.setLabelFor(moduleFromCombo);
        toLabel.setLabelFor(moduleToCombo);
        fromLabel.setDisplayedMnemonic('m');
        toLabel.setDisplayedMnemonic('t');
        // The module combos show Connection items through moduleRenderer. Both port combos share a
        // renderer built with Color.red.
        moduleToCombo.setRenderer(moduleRenderer);
        moduleFromCombo.setRenderer(moduleRenderer);
        portToCombo.setRenderer(conflictRenderer);
        portFromCombo.setRenderer(conflictRenderer);
        tableScroll.setMinimumSize(new Dimension(40, 40));
        tableScroll.setPreferredSize(new Dimension(50, 130));
        treeScroll.setMinimumSize(new Dimension(40, 40));
        treeScroll.setPreferredSize(new Dimension(50, 50));
        // Starts with the placeholder tree in the scroll area, and as the target of the port
        // label.
        showEmptyTree();
        fromLabel.setLabelFor(moduleFromCombo);
        toLabel.setLabelFor(moduleToCombo);
        applyButton.setText("Apply");
        applyButton.setMnemonic('A');
        disconnectButton.setText("Disconnect");
        disconnectButton.setMnemonic('N');
        applyButton.addActionListener(new ApplyAction(this));
        disconnectButton.addActionListener(new DisconnectAction(this));
        applyButton.setName("ConnectApplyButton");
        disconnectButton.setName("DisconnectComboBoxButton");
        circuitTypePanel.setLayout(new GridFormLayout());
        circuitTypePanel.add(circuitTypeLabel, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        circuitTypePanel.add(circuitTypeCombo, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 24), 0, 0));
        circuitTypePanel.add(connectionsInUseLabel, new GridConstraints(2, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        circuitTypePanel.add(capacityBar, new GridConstraints(3, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        circuitTypePanel.add(capacityTextLabel, new GridConstraints(4, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        circuitTypePanel.add(new Spacer(), new GridConstraints(5, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        conflictPanel.add(fromLabel, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 12), 0, 0));
        conflictPanel.add(moduleFromCombo, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 6), 0, 0));
        conflictPanel.add(portFromCombo, new GridConstraints(2, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 18), 0, 0));
        conflictPanel.add(toLabel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        conflictPanel.add(moduleToCombo, new GridConstraints(1, 1, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(6, 0, 0, 6), 0, 0));
        conflictPanel.add(portToCombo, new GridConstraints(2, 1, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(6, 0, 0, 18), 0, 0));
        conflictPanel.add(applyButton, new GridConstraints(6, 1, 1, 1, 0.0D, 0.0D, 18, 3, new Insets(6, 0, 0, 0), 0, 0));
        conflictPanel.add(disconnectButton, new GridConstraints(7, 1, 1, 1, 0.0D, 0.0D, 18, 3, new Insets(6, 6, 0, 0), 0, 0));
        conflictPanel.add(spacer, new GridConstraints(8, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        // Notice shown in warningPanel when the connection model is not editable.
        // updateConflictVisibility shows either this notice or conflictPanel.
        JLabel nonEditableLabel = new JLabel((new StringBuilder()).append(slotType.getDisplayName()).append(" circuits are non-editable for this terminal.").toString());
        nonEditableLabel.setIcon(Icons.INFORMATION.getIcon(this, false));
        nonEditableLabel.setFont(PortalLookAndFeel.getSmallFont());
        warningPanel.add(nonEditableLabel, "West");
        // Top half of the split: the conflict message, the circuit type controls, the prompt and
        // the module list.
        JPanel topPanel;
        (topPanel = new JPanel()).setLayout(new GridFormLayout());
        topPanel.add(conflictWarningLabel, new GridConstraints(0, 0, 0, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 12, 0), 0, 0));
        topPanel.add(circuitTypePanel, new GridConstraints(0, 1, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(0, 0, 12, 0), 0, 0));
        topPanel.add(selectModuleLabel, new GridConstraints(0, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        topPanel.add(tableScroll, new GridConstraints(0, 3, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(6, 0, 0, 0), 0, 0));
        // Bottom half of the split: the port label, the holder for the model's header panel, the
        // port tree, the editing controls and the non-editable notice.
        JPanel bottomPanel;
        (bottomPanel = new JPanel()).setLayout(new GridFormLayout());
        bottomPanel.add(portLabel, new GridConstraints(0, 4, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(12, 0, 0, 0), 0, 0));
        bottomPanel.add(treeHolder, new GridConstraints(0, 5, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        bottomPanel.add(treeScroll, new GridConstraints(0, 6, 2, 1, 1.0D, 1.0D, 18, 1, new Insets(6, 0, 0, 0), 0, 0));
        bottomPanel.add(conflictPanel, new GridConstraints(0, 7, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 0, 0, 0), 0, 0));
        bottomPanel.add(warningPanel, new GridConstraints(0, 8, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 0, 0, 0), 0, 0));
        // Both panels stay hidden until refreshView learns whether the model is editable.
        conflictPanel.setVisible(false);
        warningPanel.setVisible(false);
        splitPane.setBorder(null);
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT, which places the module list above the port
        // tree and the editing controls.
        splitPane.setOrientation(0);
        splitPane.setTopComponent(topPanel);
        splitPane.setBottomComponent(bottomPanel);
        setLayout(new GridFormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(splitPane, new GridConstraints(0, 1, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Keeps the two port combos in matching modes after the user picks in one of them. A single
     * port on the source side moves the target off a range item to its first entry. A range on the
     * source side moves the target to its last entry. Nothing changes when either side has no
     * selection or both sides are already in the same mode.
     */
    private static void alignPortSelection(ComboBox source, ComboBox target)
    {
        PortContext sourcePort = (PortContext)source.getSelectedItem();
        PortContext targetPort = (PortContext)target.getSelectedItem();
        int i = target.getItemCount();
        if(sourcePort == null || targetPort == null)
        {
            return;
        }
        if(!sourcePort.isRange() && targetPort.isRange())
        {
            target.setSelectedIndex(0);
            return;
        }
        if(sourcePort.isRange() && !targetPort.isRange())
        {
            target.setSelectedIndex(i - 1);
        }
    }

    /**
     * Lists the registry keys this panel depends on: the connection set for its slot type,
     * followed by the circuit-type and capacity keys. The mode-to-key mapping must stay the same
     * as in bindModels.
     */
    protected final ModelKey[] getDataSets()
    {
        if(isPrimaryMode())
        {
            return (new ModelKey[] {
                multiModuleSet, moduleSlot, portSlot
            });
        }
        if(isSecondaryMode())
        {
            return (new ModelKey[] {
                secondaryPortSet, moduleSlot, portSlot
            });
        } else
        {
            return (new ModelKey[] {
                primaryPortSet, moduleSlot, portSlot
            });
        }
    }

    /**
     * AUXILIARY counts as primary mode here. That mode also gets the plain table view in
     * refreshView and skips the capacity check in updateButtons.
     */
    private boolean isPrimaryMode()
    {
        return slotType == SlotType.AUXILIARY;
    }

    private boolean isSecondaryMode()
    {
        return slotType == SlotType.WAYSIDE;
    }

    /**
     * Resolves the three models from the registry using the same slot-type mapping as getDataSets,
     * then passes the registry to attachModels. Each lookup is cast directly, so the registry must
     * hold the matching model types under these keys.
     */
    public final void bindModels(ModelRegistry registry)
    {
        if(isPrimaryMode())
        {
            connectionModel = (CircuitConnectionModel)registry.get(multiModuleSet);
        } else
        if(isSecondaryMode())
        {
            connectionModel = (CircuitConnectionModel)registry.get(secondaryPortSet);
        } else
        {
            connectionModel = (CircuitConnectionModel)registry.get(primaryPortSet);
        }
        componentSelection = (CircuitTypeSelection)registry.get(moduleSlot);
        portCapacityModel = (CapacityModel)registry.get(portSlot);
        attachModels(registry);
    }

    /**
     * Reloads circuitTypeCombo only when the model's circuit types differ from the last set,
     * compared element by element with Arrays.equals.
     */
    protected final void refreshCircuits()
    {
        CircuitType circuitTypes[] = connectionModel.getCircuitTypes();
        if(!Arrays.equals(lastComponents, circuitTypes))
        {
            lastComponents = circuitTypes;
            // The selection listener is detached while the items are replaced and the current type
            // is reselected. Otherwise these programmatic changes would write back into
            // componentSelection through circuitTypeSelected.
            circuitTypeCombo.removeSelectionListener(circuitTypeListener);
            circuitTypeCombo.setItems(circuitTypes);
            refreshComponentCombo();
            circuitTypeCombo.addSelectionListener(circuitTypeListener);
        }
    }

    /**
     * Group loaded states are recomputed on every event, whichever model fired, before the method
     * dispatches on the source model. The status group counts as loaded only when both the
     * selection and capacity models are loaded.
     */
    public final void modelChanged(ValidatableModel model, AttributedEvent event)
    {
        boolean loaded = connectionModel.isLoaded();
        boolean statusLoaded = componentSelection.isLoaded() && portCapacityModel.isLoaded();
        controlsGroup.setLoaded(loaded);
        statusGroup.setLoaded(statusLoaded);
        if(model == connectionModel)
        {
            refreshView();
            return;
        }
        if(model == componentSelection)
        {
            refreshComponentCombo();
            return;
        }
        // A capacity change also refreshes the view and the buttons, because updateButtons
        // consults portCapacityModel.allowsConnections.
        if(model == portCapacityModel)
        {
            refreshView();
            if(portCapacityModel.isLoaded())
            {
                updateButtons();
                int usedConnections = portCapacityModel.getUsedConnections();
                int usedBandwidth = portCapacityModel.getUsedBandwidth();
                int maxConnections = portCapacityModel.getMaxConnections();
                int maxBandwidth = portCapacityModel.getMaxBandwidth();
                boolean editable = connectionModel.isEditable();
                // The readout is shown only when the connection model is editable.
                capacityBar.setVisible(editable);
                connectionsInUseLabel.setVisible(editable);
                capacityTextLabel.setVisible(editable);
                capacityBar.setPreferredSize(new Dimension(100, 20));
                // The bar measures connection count, not bandwidth. With 3 of 8 connections used
                // it is three-eighths full and reads 3x / 8x. The text label below shows used over
                // maximum bandwidth, each followed by the ETH_MBPS message.
                capacityBar.setMaximum(maxConnections);
                capacityBar.setValue(usedConnections);
                capacityBar.setString((new StringBuilder()).append(usedConnections).append("x / ").append(maxConnections).append("x").toString());
                capacityBar.setToolTipText((new StringBuilder()).append(usedConnections).append(TextUtils.pluralize(usedConnections, (new StringBuilder()).append(" ").append(Messages.get("CIRC_CONNECTION")).toString())).append(" out of a possible ").append(maxConnections).append(TextUtils.pluralize(maxConnections, (new StringBuilder()).append(" ").append(Messages.get("CIRC_CONNECTION")).toString())).append(" are currently used.").toString());
                capacityTextLabel.setText((new StringBuilder()).append(usedBandwidth).append(Messages.get("ETH_MBPS")).append(" / ").append(maxBandwidth).append(Messages.get("ETH_MBPS")).toString());
                // The bar turns to the Warning colour when the model reports over-capacity, and
                // back to PrimaryOne otherwise.
                if(portCapacityModel.isOverCapacity())
                {
                    capacityBar.setForeground(PortalLookAndFeel.getColor("Warning"));
                    return;
                } else
                {
                    capacityBar.setForeground(PortalLookAndFeel.getColor("PrimaryOne"));
                    return;
                }
            }
        }
    }

    /**
     * Brings the widgets in line with the connection model, and does nothing until that model is
     * loaded. Repeated calls only swap models, views or trees when the model hands out different
     * objects.
     */
    private void refreshView()
    {
        if(!connectionModel.isLoaded())
        {
            return;
        }
        boolean conflict = connectionModel.hasConflict();
        conflictWarningLabel.setVisible(conflict);
        if(conflict)
        {
            // updateConflictVisibility runs in both branches and sets conflictPanel from
            // editability. In the conflict branch the resolvable check then overrides it, hiding
            // the panel when the conflict cannot be resolved.
            updateConflictVisibility();
            conflictWarningLabel.setText(Messages.format("CIRC_CONFLICTING_CIRCUIT_TYPE_WARNING", new String[] {
                slotType.getDisplayName(), connectionModel.getConflictingType().getDisplayName()
            }));
            if(connectionModel.isConflictResolvable())
            {
                conflictWarningLabel.setIcon(Icons.WARNING.getIcon());
                conflictPanel.setVisible(true);
            } else
            {
                conflictWarningLabel.setIcon(Icons.INFORMATION.getIcon());
                conflictPanel.setVisible(false);
            }
        } else
        {
            updateConflictVisibility();
        }
        // The table model and the selection model are replaced only when the connection model
        // returns a different instance. An unchanged refresh therefore keeps the table's column
        // setup and selection.
        if(connectableTable.getModel() != connectionModel.getTableModel())
        {
            connectableTable.setModel(connectionModel.getTableModel());
        }
        // Column setup runs only when there are rows. It hides column 0, sizes columns 2 to 5, and
        // gives column 3 state cell rendering plus an editor wired to a StateEditHandler for this
        // panel.
        if(connectableTable.getRowCount() > 0)
        {
            connectionTableBuilder.configureTable(connectionModel, connectableTable);
            connectableTable.setColumnVisible(0, false);
            connectableTable.configureColumn(0, 0, 5, true, true);
            connectableTable.setColumnWidth(2, 70, 15, true);
            connectableTable.setColumnWidth(3, 0, 5, true);
            connectableTable.setColumnWidth(4, 90, 5, true);
            connectableTable.configureColumn(5, 120, 5, true, true);
            TableColumn column;
            (column = connectableTable.getColumnModel().getColumn(3)).setCellRenderer(new StateCellRenderer());
            column.setCellEditor(new StateCellEditor(new StateEditHandler(this)));
        }
        if(connectableTable.getSelectionModel() != connectionModel.getSelectionModel())
        {
            connectableTable.setSelectionModel(connectionModel.getSelectionModel());
        }
        ListSelectionModel selectionModel;
        // The selection model is the one shared with the connection model, and an empty selection
        // is replaced by row 0.
        if((selectionModel = connectableTable.getSelectionModel()).isSelectionEmpty())
        {
            selectionModel.setSelectionInterval(0, 0);
        }
        // slotType is final and lastMode is only set here, so this installation runs on the first
        // loaded refresh only. Auxiliary mode shows the table itself. Other modes show the model's
        // module view and put its header panel in treeHolder.
        if(lastMode != slotType)
        {
            lastMode = slotType;
            tableScroll.getViewport().removeAll();
            treeHolder.removeAll();
            if(lastMode == SlotType.AUXILIARY)
            {
                tableScroll.getViewport().add(connectableTable);
            } else
            {
                activeView = connectionModel.getModuleView();
                tableScroll.getViewport().add(activeView);
                nonTreeHolder = connectionModel.getHeaderPanel();
                treeHolder.add(nonTreeHolder);
            }
        }
        ConnectionTreeModel treeModel;
        // A new tree is installed only when the model offers a non-null tree model that differs
        // from the one on screen.
        if((treeModel = connectionModel.getTreeModel()) != null && treeModel != currentTreeModel)
        {
            // resetContent runs first. The selection listener is then taken off the outgoing tree
            // so that tree stops reporting selection changes.
            resetContent();
            if(connectableTree.getTree() != null)
            {
                connectableTree.getTree().getSelectionModel().removeTreeSelectionListener(treeSelectionListener);
            }
            treeScroll.getViewport().removeAll();
            TreeTable tree;
            // A tree is built once per tree model and then cached. The renderer, expansion
            // handler, columns and cell renderer are installed only on that first build. The tree
            // also joins controlsGroup, so it is enabled and reset together with the other
            // controls.
            if(treeCache.containsKey(treeModel))
            {
                tree = (TreeTable)treeCache.get(treeModel);
            } else
            {
                tree = new TreeTable();
                tree.setTreeModel(treeModel);
                tree.setNodeFilter(connectionModel.getNodeFilter());
                tree.setName("ConnectableComponentTree");
                tree.setTableHeader(null);
                tree.setAutoResizeMode(3);
                controlsGroup.add(tree);
                tree.setTreeRenderer(new TreeNodeRenderer());
                tree.installHandler(new TreeExpansionHandler(tree));
                connectionTableBuilder.configureTree((TreeTableModel)treeModel, tree);
                RowValueAdapter rowValueAdapter;
                (rowValueAdapter = new RowValueAdapter()).setSource(this);
                TableConfigurer.installCellRenderer(tree, (TreeTableModel)treeModel, moduleClassCache != null ? moduleClassCache : (moduleClassCache = (new PortCell[0]).getClass().getComponentType()), rowValueAdapter);
                tree.setRowHeight(24);
                treeCache.put(treeModel, tree);
            }
            connectableTree = tree;
            currentTreeModel = treeModel;
            // Column widths are reapplied on every switch, whether or not the tree came from the
            // cache.
            connectableTree.setColumnWidth(0, 330, 15, true);
            connectableTree.setColumnWidth(1, 80, 5, true);
            connectableTree.setColumnWidth(3, 20, 5, true);
            connectableTree.setColumnWidth(4, 80, 5, true);
            connectableTree.setColumnWidth(6, 10, 5, true);
            treeScroll.getViewport().add(connectableTree);
            // Row 0 is selected after the listener is reattached. updateSelectedNode is also
            // called directly so the combos reflect that row.
            connectableTree.getTree().getSelectionModel().addTreeSelectionListener(treeSelectionListener);
            connectableTree.getTree().setSelectionRow(0);
            updateSelectedNode();
            JLabel label = portLabel;
            Connection connection;
            // The label names the model's selected connection, or asks for a selection when there
            // is none.
            label.setText((connection = connectionModel.getSelectedConnection()) == null ? "Please select a component." : (new StringBuilder()).append("Port-to-port connections for ").append(connection.getName()).append(":").toString());
            portLabel.setLabelFor(connectableTree);
        }
    }

    /**
     * An editable model shows the connection controls and a non-editable one shows the notice
     * instead, so exactly one of the two panels is visible.
     */
    private void updateConflictVisibility()
    {
        boolean editable = connectionModel.isEditable();
        conflictPanel.setVisible(editable);
        warningPanel.setVisible(!editable);
    }

    /**
     * Acts only once the selection model is loaded. refreshCircuits calls it while the combo's
     * selection listener is detached.
     */
    private void refreshComponentCombo()
    {
        if(componentSelection.isLoaded())
        {
            circuitTypeCombo.selectItem(componentSelection.getSelectedType());
        }
    }

    protected final void enableControls(boolean enabled)
    {
        super.enableControls(enabled);
        controlsGroup.setEnabled(enabled);
        statusGroup.setEnabled(enabled);
    }

    /**
     * Called before every apply and every disconnect, and before a new tree is installed.
     */
    public final void resetContent()
    {
        controlsGroup.reset();
        statusGroup.reset();
        super.resetContent();
    }

    /**
     * Drops every cached tree, removes each one from controlsGroup, and shows the placeholder
     * again. Clearing currentTreeModel makes the next loaded refreshView build a tree even for a
     * model it has seen before.
     */
    protected final void resetState()
    {
        showEmptyTree();
        TreeTable tree;
        // The loop's update step removes from controlsGroup the tree that the body has just
        // fetched.
        for(Iterator iterator = treeCache.values().iterator(); iterator.hasNext(); controlsGroup.remove(tree))
        {
            tree = (TreeTable)iterator.next();
        }

        treeCache.clear();
        currentTreeModel = null;
        // A fresh, unconfigured TreeTable stands in until refreshView installs a configured one.
        connectableTree = new TreeTable();
        super.resetState();
    }

    private void showEmptyTree()
    {
        treeScroll.getViewport().removeAll();
        treeScroll.getViewport().add(emptyTree);
        portLabel.setLabelFor(emptyTree);
    }

    /**
     * Reads the shown tree's selection into selectedNode, rebuilds the From and To combos from it,
     * then recomputes the buttons.
     */
    final void updateSelectedNode()
    {
        try
        {
            TreePath path;
            if((path = connectableTree.getTree().getSelectionPath()) == null)
            {
                selectedNode = null;
            } else
            {
                selectedNode = (ConnectionNode)path.getLastPathComponent();
            }
        }
        catch(Exception e)
        {
            selectedNode = null;
        }
        if(selectedNode != null)
        {
            // The order matters. populatePortFrom makes the From module the model's selected
            // connection. populateModuleTo then lists every connection except that one, and
            // populatePortTo reads the To module chosen just before it. An unconnected node limits
            // the From combo to the selected connection.
            populateModuleFrom(selectedNode.isUnconnected());
            populatePortFrom(selectedNode.getPortNumber());
            populateModuleTo(selectedNode.getPortNumber());
            populatePortTo(selectedNode.getPortNumber());
            updatePortPairs();
        } else
        {
            // With no node, the module combos are refilled without a port context. The port combos
            // keep their old contents, and updateButtons disables them.
            populateModuleFrom(false);
            populateModuleTo(0);
        }
        updateButtons();
    }

    final void updateButtons()
    {
        // Without two modules or a selected node nothing can be applied. The module combos are
        // enabled only if at least two connections still have free ports, and the buttons and port
        // combos are disabled. The count stops at 2: free-port counts of 0, 3 and 1 enable the
        // combos once the third connection is seen.
        if(!hasMultipleModules() || selectedNode == null)
        {
            Connection connections[] = connectionModel.getConnections();
            int i = 0;
            for(int k = 0; k < connections.length && i < 2; k++)
            {
                if(connections[k].getFreePortCount() > 0)
                {
                    i++;
                }
            }

            if(i > 1)
            {
                controlsGroup.setComponentEnabled(moduleFromCombo, true);
                controlsGroup.setComponentEnabled(moduleToCombo, true);
            } else
            {
                controlsGroup.setComponentEnabled(moduleFromCombo, false);
                controlsGroup.setComponentEnabled(moduleToCombo, false);
            }
            controlsGroup.setComponentEnabled(applyButton, false);
            controlsGroup.setComponentEnabled(disconnectButton, false);
            controlsGroup.setComponentEnabled(portFromCombo, false);
            controlsGroup.setComponentEnabled(portToCombo, false);
            return;
        }
        // Apply needs four things. In auxiliary or wayside mode no capacity check applies; in
        // other modes the capacity model must allow more connections. The selected pair must not
        // already be connected. Both port combos must hold items, and neither selection may be a
        // wildcard. Disconnect is enabled exactly when the pair is already connected.
        boolean applyEnabled = (slotType == SlotType.AUXILIARY || isSecondaryMode() || portCapacityModel.allowsConnections()) && hasMultipleModules();
        applyEnabled = applyEnabled && !canConnect();
        applyEnabled = applyEnabled && (portToCombo.getItemCount() != 0 && portFromCombo.getItemCount() != 0 ? !((PortContext)portToCombo.getSelectedItem()).isWildcard() && !((PortContext)portFromCombo.getSelectedItem()).isWildcard() : false);
        boolean disconnectEnabled = canConnect();
        controlsGroup.setComponentEnabled(applyButton, applyEnabled);
        controlsGroup.setComponentEnabled(disconnectButton, disconnectEnabled);
    }

    /**
     * Asks the model whether the selected From port is already connected to the selected To module
     * and port. True means the pair already exists.
     */
    private boolean canConnect()
    {
        return connectionModel.isConnected((PortContext)portFromCombo.getSelectedItem(), (Connection)moduleToCombo.getSelectedItem(), (PortContext)portToCombo.getSelectedItem());
    }

    /**
     * Two or more connections are needed before either module combo is filled or any connection
     * can be made.
     */
    private boolean hasMultipleModules()
    {
        return connectionModel.getConnections().length >= 2;
    }

    private void populateModuleFrom(boolean currentOnly)
    {
        boolean enabled = hasMultipleModules();
        controlsGroup.setComponentEnabled(moduleFromCombo, enabled);
        if(!enabled)
        {
            return;
        }
        // The shared combo listener is removed while items change, so the programmatic adds and
        // selections do not re-enter comboActionPerformed. Each populate method follows this
        // pattern.
        moduleFromCombo.removeActionListener(comboListener);
        // The full list preselects the model's selected connection, or index 0 when none matches.
        // The short list holds only that connection.
        if(!currentOnly)
        {
            Connection connections[] = connectionModel.getConnections();
            int j = 0;
            moduleFromCombo.removeAllItems();
            for(int i = 0; i < connections.length; i++)
            {
                moduleFromCombo.addItem(connections[i]);
                if(connectionModel.getSelectedConnection().equals(connections[i]))
                {
                    j = i;
                }
            }

            moduleFromCombo.setSelectedIndex(j);
        } else
        {
            moduleFromCombo.removeAllItems();
            moduleFromCombo.addItem(connectionModel.getSelectedConnection());
        }
        moduleFromCombo.addActionListener(comboListener);
    }

    /**
     * i is the selected node's port number, used as index i - 1, so ports are numbered from 1 and
     * 0 means no specific port.
     */
    private void populatePortFrom(int i)
    {
        boolean enabled = hasMultipleModules();
        controlsGroup.setComponentEnabled(portFromCombo, enabled);
        if(!enabled)
        {
            return;
        }
        portFromCombo.removeActionListener(comboListener);
        // Side effect: the From module becomes the model's selected connection. getSourcePorts,
        // and later populateModuleTo and populatePortTo, depend on that.
        connectionModel.selectConnection((Connection)moduleFromCombo.getSelectedItem());
        PortContext ports[] = connectionModel.getSourcePorts();
        portIndex = i;
        // An editable unconnected node lists every source port. With i = 0 the first port not yet
        // connected is selected. Otherwise index i - 1 is selected, so port 3 selects the third
        // entry.
        if(selectedNode != null && selectedNode.isUnconnected() && !selectedNode.isReadOnly())
        {
            portFromCombo.removeAllItems();
            boolean selected = false;
            for(int j = 0; j < ports.length; j++)
            {
                portFromCombo.addItem(ports[j]);
                if(i == 0 && !ports[j].isConnected() && !selected)
                {
                    portFromCombo.setSelectedIndex(j);
                    selected = true;
                }
            }

            if(i != 0)
            {
                portFromCombo.setSelectedIndex(i - 1);
            }
        } else
        {
            // Otherwise the combo holds a single entry. It is port i itself when 1 <= i <=
            // ports.length, and a placeholder named Unknown Port plus the number when i is out of
            // range (for example 9 with 8 ports). For 0 it is PortContext.none().
            portFromCombo.removeAllItems();
            if(i != 0)
            {
                if(i <= ports.length && i >= 0)
                {
                    portFromCombo.addItem(ports[i - 1]);
                } else
                {
                    portFromCombo.addItem(new PortContext(i, (new StringBuilder()).append("Unknown Port ").append(i).toString()));
                }
            } else
            {
                PortContext port = PortContext.none();
                portFromCombo.addItem(port);
            }
        }
        portFromCombo.addActionListener(comboListener);
    }

    private void populateModuleTo(int i)
    {
        boolean enabled = hasMultipleModules();
        controlsGroup.setComponentEnabled(moduleToCombo, enabled);
        if(!enabled)
        {
            return;
        }
        moduleToCombo.removeActionListener(comboListener);
        Connection connections[] = connectionModel.getConnections();
        moduleToCombo.removeAllItems();
        for(int j = 0; j < connections.length; j++)
        {
            // Every connection except the model's selected one, so a module is never offered as
            // its own peer.
            if(!connectionModel.getSelectedConnection().equals(connections[j]))
            {
                moduleToCombo.addItem(connections[j]);
            }
        }

        // For a connected node the peer is preselected. A nonzero port finds it through that
        // port's link. A port of 0 uses the peer node's own connection. If neither case applies,
        // the combo keeps its default selection.
        if(selectedNode != null && !selectedNode.isUnconnected())
        {
            if(i != 0)
            {
                CircuitLink link = connectionModel.getLinkForPort(i);
                Connection connection = (Connection)moduleFromCombo.getSelectedItem();
                moduleToCombo.setSelectedItem(link.getPeer(connection));
            } else
            if(selectedNode instanceof PeerConnectionNode)
            {
                moduleToCombo.setSelectedItem(((PeerConnectionNode)selectedNode).getPeerConnection());
            }
        }
        moduleToCombo.addActionListener(comboListener);
    }

    private void populatePortTo(int i)
    {
        boolean enabled;
        if(!(enabled = hasMultipleModules()))
        {
            controlsGroup.setComponentEnabled(portToCombo, false);
            return;
        }
        portToCombo.removeActionListener(comboListener);
        // The ports come from whichever To module was selected by populateModuleTo or by the user.
        PortContext ports[] = connectionModel.getPorts((Connection)moduleToCombo.getSelectedItem());
        portToCombo.removeAllItems();
        // An editable unconnected node lists every port of the To module and selects the first one
        // that is not connected.
        if(selectedNode != null && selectedNode.isUnconnected() && !selectedNode.isReadOnly())
        {
            boolean selected = false;
            for(int j = 0; j < ports.length; j++)
            {
                portToCombo.addItem(ports[j]);
                if(!ports[j].isConnected() && !selected)
                {
                    portToCombo.setSelectedItem(ports[j]);
                    selected = true;
                }
            }

        } else
        if(i != 0)
        {
            // For a connected node, k is the To module's port on this port's link, or -1 if the
            // link does not include that module.
            CircuitLink link = connectionModel.getLinkForPort(i);
            Connection connection = (Connection)moduleToCombo.getSelectedItem();
            int k = -1;
            if(link.contains(connection))
            {
                k = link.getPortFor(connection);
            }
            // A single-port link shows just that port. When k is out of range, for example -1, it
            // shows an Unknown Port placeholder instead. A multi-port link lists every port and
            // selects entry k - 1.
            if(!link.isMultiPort())
            {
                if(ports.length > k - 1 && k > 0)
                {
                    portToCombo.addItem(ports[k - 1]);
                } else
                {
                    portToCombo.addItem(new PortContext(k, (new StringBuilder()).append("Unknown Port ").append(k).toString()));
                }
            } else
            {
                for(int l = 0; l < ports.length; l++)
                {
                    portToCombo.addItem(ports[l]);
                    if(k == l + 1)
                    {
                        portToCombo.setSelectedIndex(l);
                    }
                }

            }
        } else
        {
            PortContext port = PortContext.none();
            portToCombo.addItem(port);
        }
        // Enabled only when at least one entry was added.
        controlsGroup.setComponentEnabled(portToCombo, portToCombo.getItemCount() > 0);
        portToCombo.addActionListener(comboListener);
    }

    /**
     * Finds the node at row j of the shown tree and asks the current tree model for that node's
     * values with i. Each tree's RowValueAdapter calls into this method.
     */
    public final Object[] getRowValues(int i, int j)
    {
        Object node = connectableTree.getNodeAtRow(j);
        return (Object[])((ConnectionTreeModel)currentTreeModel).getValues(node, i);
    }

    /**
     * After a connection, moves a port combo to the next entry, wrapping to the first, and skips
     * one more entry when that one is fixed. Nothing moves when there is no selection or the
     * current entry is fixed. With 4 entries and index 3 selected, nextIndex gives (3 + 1) % 4 =
     * 0; if entry 0 is fixed, index 1 is chosen.
     */
    private void selectNextAvailable(ComboBox combobox)
    {
        if(combobox.getSelectedItem() == null)
        {
            return;
        }
        if(((PortContext)combobox.getSelectedItem()).isFixed())
        {
            return;
        }
        int i = nextIndex(combobox, combobox.getSelectedIndex());
        if(((PortContext)combobox.getItemAt(i)).isFixed())
        {
            i = nextIndex(combobox, i);
        }
        combobox.setSelectedIndex(i);
    }

    /**
     * Requires a non-empty combo. Callers reach it only with a selected entry, which means at
     * least one item exists.
     */
    private static int nextIndex(ComboBox combobox, int i)
    {
        return (i + 1) % combobox.getItemCount();
    }

    /**
     * When both chosen modules qualify, appends a range entry to each port combo that covers as
     * many ports as the smaller module has, so whole blocks can be paired at once. For example, 4
     * ports on From and 8 on To gives ranges over the first 4 ports of each.
     */
    final void updatePortPairs()
    {
        Connection from = (Connection)moduleFromCombo.getSelectedItem();
        Connection to = (Connection)moduleToCombo.getSelectedItem();
        if(!isConnectable(from) || !isConnectable(to))
        {
            return;
        }
        portToCombo.removeActionListener(comboListener);
        portFromCombo.removeActionListener(comboListener);
        int i = connectionModel.getPortCount(from);
        int j;
        // No range entries are added when either module reports zero ports.
        if((j = connectionModel.getPortCount(to)) != 0 && i != 0)
        {
            int k = Math.min(i, j);
            addRangeItem(portFromCombo, from, k);
            addRangeItem(portToCombo, to, k);
        }
        portToCombo.addActionListener(comboListener);
        portFromCombo.addActionListener(comboListener);
    }

    /**
     * A module qualifies for range pairing only if it is non-null, groupable in the model and
     * bundled.
     */
    private boolean isConnectable(Connection connection)
    {
        if(connection == null || !connectionModel.isGroupable(connection))
        {
            return false;
        }
        if(connection instanceof Connection)
        {
            return connection.isBundled();
        } else
        {
            return true;
        }
    }

    // Adds one item that stands for the first i ports and drops any older range item.
    private void addRangeItem(ComboBox combobox, Connection connection, int i)
    {
        // The label runs from the name of the first port to the name of the port at index i - 1.
        // updatePortPairs passes i of at least 1, and the connection's port list must hold at
        // least i entries.
        PortContext ports[] = connectionModel.getPorts(connection);
        String rangeText = (new StringBuilder()).append(connection.getPortName(ports[0].getNumber())).append(" - ").append(connection.getPortName(ports[i - 1].getNumber())).toString();
        PortContext rangeItem;
        // The new item is added before older range items are removed. removeRangeItems keeps it
        // because it compares entries by identity.
        combobox.addItem(rangeItem = new PortContext(8888, rangeText));
        removeRangeItems(combobox, rangeItem);
        combobox.setSelectedItem(rangeItem);
    }

    /**
     * Removes every range entry except keep, comparing by identity. The index steps back after
     * each removal so the entry that shifts into the freed slot is still checked.
     */
    private static void removeRangeItems(ComboBox combobox, Object keep)
    {
        for(int i = 0; i < combobox.getItemCount(); i++)
        {
            PortContext port;
            if((port = (PortContext)combobox.getItemAt(i)) != keep && port.isRange())
            {
                combobox.removeItemAt(i);
                i--;
            }
        }

    }

    /**
     * Reacts only to events whose source is circuitTypeCombo, and writes the chosen type into the
     * selection model.
     */
    static void circuitTypeSelected(CircuitConnectionPanel panel, ObjectEvent event)
    {
        if(event.getSource() == panel.circuitTypeCombo)
        {
            panel.componentSelection.setSelectedType((CircuitType)panel.circuitTypeCombo.getSelectedItem());
        }
    }

    /**
     * With both sides on a range entry, the first count entries of the two combos are paired
     * position by position. count is the smaller of the two port counts, and all pairs go to the
     * model in one connectRange call. For count 2 the pairs are entry 0 with entry 0 and entry 1
     * with entry 1, each by port number. Otherwise the two selected single ports are connected.
     */
    static void applyConnection(CircuitConnectionPanel panel)
    {
        panel.resetContent();
        Connection from = (Connection)panel.moduleFromCombo.getSelectedItem();
        Connection to = (Connection)panel.moduleToCombo.getSelectedItem();
        PortContext fromPort = (PortContext)panel.portFromCombo.getSelectedItem();
        PortContext toPort = (PortContext)panel.portToCombo.getSelectedItem();
        if(fromPort.isRange() && toPort.isRange())
        {
            int count = Math.min(panel.connectionModel.getPortCount(from), panel.connectionModel.getPortCount(to));
            PortPair pairs[] = new PortPair[count];
            for(int i = 0; i < count; i++)
            {
                int fromNumber = ((PortContext)panel.portFromCombo.getItemAt(i)).getNumber();
                int toNumber = ((PortContext)panel.portToCombo.getItemAt(i)).getNumber();
                pairs[i] = new PortPair(fromNumber, toNumber);
            }
            panel.connectionModel.connectRange(from, to, pairs);
        } else
        {
            panel.connectionModel.connect(from, fromPort.getNumber(), to, toPort.getNumber());
        }
        // Both port combos then step to their next non-fixed entry so the next Apply targets fresh
        // ports, and the buttons are recomputed.
        panel.selectNextAvailable(panel.portFromCombo);
        panel.selectNextAvailable(panel.portToCombo);
        panel.updateButtons();
    }

    /**
     * A wildcard From port removes every connection between the two selected modules. Otherwise
     * only the selected From port is disconnected.
     */
    static void disconnectSelection(CircuitConnectionPanel panel)
    {
        panel.resetContent();
        PortContext fromPort = (PortContext)panel.portFromCombo.getSelectedItem();
        Connection from = (Connection)panel.moduleFromCombo.getSelectedItem();
        if(fromPort.isWildcard())
        {
            Connection to = (Connection)panel.moduleToCombo.getSelectedItem();
            panel.connectionModel.disconnect(from, to);
            return;
        }
        panel.connectionModel.disconnectPort(from, fromPort);
    }

    /**
     * Routes a combo change to the combos that depend on it. A new From module repopulates the
     * From ports, To modules and To ports in that order, using the stored portIndex. A new To
     * module refreshes its ports and the range entries. A port change only realigns the opposite
     * port combo.
     */
    static void comboActionPerformed(CircuitConnectionPanel panel, ActionEvent event)
    {
        if(event.getSource() == panel.moduleFromCombo)
        {
            panel.populatePortFrom(panel.portIndex);
            panel.populateModuleTo(panel.portIndex);
            panel.populatePortTo(panel.portIndex);
        } else
        if(event.getSource() == panel.portFromCombo)
        {
            alignPortSelection(panel.portFromCombo, panel.portToCombo);
        } else
        if(event.getSource() == panel.moduleToCombo)
        {
            panel.populatePortTo(panel.portIndex);
            panel.updatePortPairs();
        } else
        if(event.getSource() == panel.portToCombo)
        {
            alignPortSelection(panel.portToCombo, panel.portFromCombo);
        } else
        if(!assertionsDisabled)
        {
            throw new AssertionError();
        }
        panel.updateButtons();
    }

}

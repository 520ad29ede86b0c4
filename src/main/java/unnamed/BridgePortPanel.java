/*
 * A Swing panel for an Ethernet bridge port's settings: channel capacity selectors with AM mode
 * holders, transport channel mode, an Ethernet port table, an optional RWPR tab with an RSTP port
 * table and bridge info, maximum frame size, and three option checkboxes. The constructor builds a
 * fixed layout and puts every input in the enabler group, which starts disabled. onEventB takes
 * the five models and two framework objects named by dependencyKeys, binds the sub-panels and
 * stores the models. handleChange then updates visibility and values for whichever model fired.
 * Between refresh and reset, edits to the checkboxes and mode box reach handleAction, which writes
 * them into portSettings.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import wmt.common.components.ModelOptions;
import wmt.common.components.ProtectionStatusModel;
import wmt.common.components.RouteSelectionModel;
import wmt.common.components.SelectionSource;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.Severity;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Serves as its own PanelProvider: getPanel returns this instance.
 */
public final class BridgePortPanel extends AbstractPanel implements PanelProvider {
  /**
   * These model fields stay null until onEventB assigns them, so handleChange and handleAction
   * must not run before it. handleChange tells models apart by reference comparison with these
   * fields.
   */
  private SelectionSource portModel = null;
  private RouteSelectionModel busModel = null;
  /**
   * Target of every write in handleAction and source of the checkbox, mode and port-table state
   * shown in handleChange.
   */
  ModelOptions portSettings = null;
  private SettingsSource frameSizeModel = null;
  private ProtectionStatusModel rstpSettings = null;
  private DacPanel dacPanel;
  private AggregationPanel transportPanel;

  /**
   * Java runs the field initializers declared further down before this body, so every component
   * used here already exists. buildLayout runs first so the layout's keys are registered before
   * any addAligned call.
   */
  public BridgePortPanel() {
    buildLayout();
    dacPanel = new DacPanel();
    transportPanel = new AggregationPanel();
    // Every component registered here is enabled or disabled as one group through
    // enabler.setEnabled, which handleChange drives from model validity.
    enabler.add(amModes[0].getComponent());
    enabler.add(amModes[1].getComponent());
    enabler.add(portTable);
    enabler.add(portTablePanel);
    enabler.add(flowControlCheck);
    enabler.add(addressLearningCheck);
    enabler.add(linkStatusPropCheck);
    enabler.add(summaryPanel);
    enabler.add(leftPanel);
    enabler.add(rightPanel);
    enabler.add(channel1Label);
    enabler.add(channel2Label);
    enabler.add(portsLabel);
    enabler.add(frameSizeLabel);
    enabler.add(frameSizeSpinner);
    enabler.add(rstpPortTable);
    enabler.add(rstpTablePanel);
    enabler.add(bridgeInfoPanel);
    enabler.add(transportModeLabel);
    enabler.add(transportModeBox);
    enabler.add(transportModePanel);
    enabler.add(zeroCapacityLabel);
    enabler.add(incompatibleBusLabel);
    enabler.add(dacPanel.getComponent());
    enabler.add(transportPanel.getComponent());
    enabler.add(flowControlPanel);
    // Inputs stay disabled until handleChange finds the port, bus and port settings models all
    // valid.
    enabler.setEnabled(false);
    channel1Label.setText("Channel C1:");
    // The label targets the first child of the spinner's editor rather than the spinner, so the
    // label points at the editor's own component.
    channel1Label.setLabelFor(channel1Selector.getSpinner().getEditor().getComponent(0));
    layout.addAligned(channel1Label, 78);
    channel2Label.setText("Channel C2:");
    channel2Label.setLabelFor(channel2Selector.getSpinner().getEditor().getComponent(0));
    layout.addAligned(channel2Label, 76);
    portsLabel.setText("Ethernet Ports:");
    portsLabel.setLabelFor(portTable);
    layout.addAligned(portsLabel, 80);
    portTable.setPreferredScrollableViewportSize(new Dimension(100, 100));
    // Fixed column order keeps the column indexes used in handleChange, such as 4, 6 and 7, on the
    // intended columns.
    portTable.getTableHeader().setReorderingAllowed(false);
    portTable.setName("portTable");
    rstpPortTable.setPreferredScrollableViewportSize(new Dimension(100, 100));
    rstpPortTable.getTableHeader().setReorderingAllowed(false);
    rstpPortTable.setName("rstpPortTable");
    portTablePanel.setBorder(PortalLookAndFeel.PANEL_BORDER);
    // The header is added by hand because the table is not inside a scroll pane, and JTable only
    // installs its header into an enclosing scroll pane.
    portTablePanel.add(portTable.getTableHeader(), BorderLayout.NORTH);
    portTablePanel.add(portTable, BorderLayout.CENTER);
    rstpTablePanel.setBorder(PortalLookAndFeel.PANEL_BORDER);
    rstpTablePanel.add(rstpPortTable.getTableHeader(), BorderLayout.NORTH);
    rstpTablePanel.add(rstpPortTable, BorderLayout.CENTER);
    frameSizeLabel.setText("Maximum Frame Size:");
    layout.addAligned(frameSizeLabel, 122);
    frameSizeLabel.setLabelFor(frameSizeSpinner);
    frameSizeSpinner.setName("MaxPacketSizeSpinner");
    // The "####" pattern shows whole numbers without grouping separators, so 9000 appears as
    // "9000" rather than "9,000".
    frameSizeSpinner.setFormat(new DecimalFormat("####"));
    flowControlCheck.setText("Enable Flow Control");
    layout.addAligned(flowControlCheck, 87, true);
    flowControlCheck.setName("flowControlCheck");
    addressLearningCheck.setText("Disable Address Learning");
    layout.addAligned(addressLearningCheck, 71, true);
    addressLearningCheck.setName("addressLearningCheck");
    linkStatusPropCheck.setText("Enable Link Status Propagation");
    layout.addAligned(linkStatusPropCheck, 107, true);
    linkStatusPropCheck.setName("linkStatusPropCheck");
    // Hidden until handleChange sees portSettings.isVisible() return true.
    linkStatusPropCheck.setVisible(false);
    // Both warning labels start hidden; handleChange shows them from the port model's capacity and
    // support checks.
    zeroCapacityLabel.setVisible(false);
    zeroCapacityLabel.setIcon(Icons.WARNING.getIcon(this, false));
    zeroCapacityLabel.setText("Channel Capacity is 0.");
    zeroCapacityLabel.setName("zeroCapacityWarningLabel");
    incompatibleBusLabel.setVisible(false);
    incompatibleBusLabel.setIcon(Icons.WARNING.getIcon(this, false));
    incompatibleBusLabel.setName("incompatibleBusConfiguationLabel");
    bridgeIdLabel.setText("Bridge ID:");
    // The combo holds only ProtectionMode values, which handleAction relies on when it casts the
    // selected item.
    transportModeBox.setModel(new DefaultComboBoxModel<ProtectionMode>(ProtectionMode.DEFAULT.getValues()));
    transportModeLabel.setLabelFor(transportModeBox);
    new Layout(layout).addAligned(transportModeLabel, 82);
    // Shown later only when the selected bus route makes it applicable, in the busModel branch of
    // handleChange.
    dacPanel.getComponent().setVisible(false);
    dacPanel.attach(new Layout(layout));
    new Layout(layout);
    StringBuffer tooltip;
    tooltip=new StringBuffer();
    // A fixed-width HTML table cell of 240 makes the long tooltip wrap instead of showing as a
    // single wide line.
    tooltip.append("<html><table><tr><td width=\"240\">This must be set the same at both ends of the channel. Choose '");
    tooltip.append(ProtectionMode.DAC_COMPATIBLE.getName());
    tooltip.append("' if");
    tooltip.append(" there is a DAC ES at the other end of the channel.");
    tooltip.append("</td></tr></table></html>");
    transportModeBox.setToolTipText(TextUtil.toHtml(tooltip.toString()));
    bridgeInfoPanel.setLayout(new ColumnLayout());
    // Titled border outside, with 6 pixels of padding inside it.
    bridgeInfoPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Bridge Information"), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
    bridgeInfoPanel.setSize(200, 200);
    bridgeInfoPanel.add(bridgeIdLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(6, 6, 3, 3), 0, 0));
    bridgeInfoPanel.add(bridgeIdValue, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(6, 3, 3, 6), 0, 0));
    bridgeInfoPanel.add(priorityLabel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(3, 6, 6, 3), 0, 0));
    bridgeInfoPanel.add(priorityBox, new GridConstraints(1, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(3, 3, 6, 6), 0, 0));
    rwprPanel.setLayout(new ColumnLayout());
    rwprPanel.add(rstpTablePanel, new GridConstraints(0, 0).insets(2, 2, 2, 2).fillBoth().build());
    rwprPanel.add(bridgeInfoPanel, new GridConstraints(2, 0).build());
    tabbedPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
    // Basic Setting is tab 0 and RWPR Setting is tab 1; handleChange reinserts the RWPR tab at
    // index 1 after removing it.
    tabbedPane.addTab("Basic Setting", portTablePanel);
    tabbedPane.addTab("RWPR Setting", rwprPanel);
    capacityPanel.setLayout(new ColumnLayout());
    capacityPanel.add(incompatibleBusLabel, new GridConstraints(0, 0, 3, 1, 0.0, 0.0, 17, 2, new Insets(0, 6, 12, 0), 0, 0));
    capacityPanel.setBorder(BorderFactory.createTitledBorder("Transport Channel Capacity:"));
    capacityPanel.add(amModes[1].getComponent());
    // col is the next free position; addChannelRow returns it plus 2. Trace: 1 becomes 3, then 5;
    // the zero-capacity label takes 5, col++ makes it 6, and the spacer takes 6.
    int col = 1;
    col = addChannelRow(col, channel1Label, channel1Selector, channel1Extras, amModes[0].getComponent());
    col = addChannelRow(col, channel2Label, channel2Selector, channel2Extras, amModes[1].getComponent());
    capacityPanel.add(zeroCapacityLabel, new GridConstraints(0, col++, 0, 1, 0.0, 0.0, 17, 2, new Insets(0, 6, 12, 0), 0, 0));
    capacityPanel.add(spacerPanel, new GridConstraints(3, col, 1, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 0, 0), 140, 0));
    transportModePanel.add(transportModeLabel, new GridConstraints(0, 0).anchorEast().build());
    transportModePanel.add(transportModeBox, new GridConstraints(0, 1).insets(0, 12, 0, 6).build());
    flowControlPanel.setLayout(new ColumnLayout());
    flowControlPanel.add(frameSizeLabel, new GridConstraints(4, 1, 1, 1, 0.0, 0.0, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
    flowControlPanel.add(frameSizeSpinner, new GridConstraints(5, 1, 1, 1, 0.0, 0.0, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
    flowControlPanel.add(flowControlCheck, new GridConstraints(0, 1, 2, 1, 1.0, 0.0, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
    flowControlPanel.add(addressLearningCheck, new GridConstraints(2, 1, 2, 1, 1.0, 0.0, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
    flowControlPanel.add(linkStatusPropCheck, new GridConstraints(6, 1, 2, 1, 1.0, 0.0, 17, 2, new Insets(6, 0, 0, 24), 0, 0));
    flowControlPanel.add(linkRestorePanel, new GridConstraints(0, 2, 3, 1, 1.0, 0.0, 17, 2, new Insets(12, 4, 0, 0), 0, 0));
    setLayout(new ColumnLayout());
    add(leftPanel, new GridConstraints(0, 0, 1, 2, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 12), 0, 0));
    add(capacityPanel, new GridConstraints(0, 2, 1, 2, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 12), 0, 0));
    // The DAC panel and the transport panel are placed in the same grid cell; handleChange shows
    // them based on the bus route.
    add(dacPanel.getComponent(), new GridConstraints(2, 0).expand().anchorCenter().anchorNorth().insets(0, 0, 6, 12).anchorSouth().build());
    add(transportPanel.getComponent(), new GridConstraints(2, 0).expand().anchorCenter().anchorNorth().insets(0, 0, 6, 12).anchorSouth().build());
    add(rightPanel, new GridConstraints(2, 0, 1, 2, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 12), 0, 0));
    add(transportModePanel, new GridConstraints(2, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 12), 0, 0));
    add(portsLabel, new GridConstraints(0, 8, 3, 1, 1.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
    add(tabbedPane, new GridConstraints(0, 9, 3, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
    add(flowControlPanel, new GridConstraints(0, 11, 3, 1, 1.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
    add(new EmptyPanel(), new GridConstraints(0, 11, 3, 1, 1.0, 1.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
    // Created once and kept; refresh attaches it to the four editable controls and reset detaches
    // it.
    actionForwarder = new ActionForwarder(this);
    autoNegotiationStatus = new StatusRenderer();
    // Each renderer maps a Boolean cell value to an icon and text; handleChange installs them on
    // port table columns 7 and 6.
    autoNegotiationStatus.addStatus(Boolean.TRUE, Icons.AUTONEG_RESOLVED.getIcon(this, false), "Auto-negotiation resolved");
    autoNegotiationStatus.addStatus(Boolean.FALSE, Icons.AUTONEG_UNRESOLVED.getIcon(this, false), "Auto-negotiation not resolved");
    linkStatus = new StatusRenderer();
    linkStatus.addStatus(Boolean.TRUE, Icons.LINK_UP.getIcon(this, false), "Port link is up");
    linkStatus.addStatus(Boolean.FALSE, Icons.LINK_DOWN.getIcon(this, false), "Port link is down");
    // Shows the valid icon by default and the invalid icon for ERROR severity.
    summaryPanel.setDefaultIcon(Icons.VALID.getIcon(this, false));
    summaryPanel.setIconFor(Severity.ERROR, Icons.INVALID.getIcon(this, false));
    portEditor.addListener(new BridgePortRowProvider(this));
  }

  private static final ModelIdentifier portKey = new ModelIdentifier(ComponentKind.PORT, ColorKey.DEFAULT);
  private static final ModelIdentifier busKey = new ModelIdentifier(ComponentKind.BUS, ColorKey.DEFAULT);
  private static final ModelIdentifier configKey = new ModelIdentifier(ComponentKind.PORT_CONFIG, ColorKey.DEFAULT);
  private static final ModelIdentifier frameSizeKey = new ModelIdentifier(ComponentKind.FRAME_SIZE, ColorKey.DEFAULT);
  private static final ModelIdentifier rstpKey = new ModelIdentifier(ComponentKind.RSTP, ColorKey.DEFAULT);
  /**
   * Filled by the static block at the end of the class and returned by createItems.
   */
  private static final ModelIdentifier[] dependencyKeys;

  /**
   * Returns the same shared array instance on every call.
   */
  protected final ModelIdentifier[] createItems() {
    return dependencyKeys;
  }

  /**
   * Groups the inputs so validity, reset and visibility can be applied to all of them at once.
   */
  private final ValidityGroup enabler = new ValidityGroup();
  private final Layout layout = new Layout();
  private final JLabel channel1Label = new JLabel();
  private final JLabel channel2Label = new JLabel();
  private final ChannelSelector channel1Selector = new ChannelSelector();
  private final ChannelSelector channel2Selector = new ChannelSelector();
  /**
   * One holder per transport channel; index 0 is channel C1 and index 1 is channel C2.
   */
  final StatusHolder[] amModes = {new StatusHolder("AM Mode", ""), new StatusHolder("AM Mode", "")};
  private final JPanel channel2Panel = new JPanel(new BorderLayout());
  private final Binder2 transportCapacityHolder = new Binder2();
  private final JLabel portsLabel = new JLabel();
  private final ConfigTable portTable = new ConfigTable(true);
  private final JPanel portTablePanel = new JPanel(new BorderLayout());
  private final ConfigTable rstpPortTable = new ConfigTable(true);
  private final JPanel rstpTablePanel = new JPanel(new BorderLayout());
  private final ContainerPanel bridgeInfoPanel = new ContainerPanel();
  private final JLabel bridgeIdLabel = new JLabel();
  private final JLabel bridgeIdValue = new JLabel();
  private final JLabel priorityLabel = new JLabel("Priority:");
  private final RangeSpinner priorityBox = new RangeSpinner();
  private final JLabel transportModeLabel = new JLabel("Transport Channel Mode:");
  final FilterComboBox transportModeBox = new FilterComboBox();
  private final JLabel zeroCapacityLabel = new JLabel();
  private final JLabel incompatibleBusLabel = new JLabel();
  private final JLabel frameSizeLabel = new JLabel();
  private final RangeSpinner frameSizeSpinner = new RangeSpinner();
  final JCheckBox flowControlCheck = new JCheckBox();
  final JCheckBox addressLearningCheck = new JCheckBox();
  final JCheckBox linkStatusPropCheck = new JCheckBox();
  private final ContainerPanel flowControlPanel = new ContainerPanel();
  private final TableBinder tableManager = new TableBinder();
  private final ActionListener actionForwarder;
  private final javax.swing.JPanel capacityPanel = new javax.swing.JPanel();
  private final FormattedValueLabel channel1Extras = new FormattedValueLabel();
  private final FormattedValueLabel channel2Extras = new FormattedValueLabel();
  private final ContainerPanel leftPanel = new ContainerPanel(new BorderLayout());
  private final ContainerPanel rightPanel = new ContainerPanel(new BorderLayout());
  private final ContainerPanel transportModePanel = new ContainerPanel(new ColumnLayout());
  private StatusRenderer autoNegotiationStatus;
  private StatusRenderer linkStatus;
  private final JPanel spacerPanel = new JPanel();
  private final ValidatedValueRenderer summaryPanel = new ValidatedValueRenderer();
  private final EditableCellRenderer portRenderer = new EditableCellRenderer(false, false);
  private final PortCellEditor portEditor = new PortCellEditor();
  private final ContainerPanel rwprPanel = new ContainerPanel();
  JTabbedPane tabbedPane = new JTabbedPane();
  javax.swing.JPanel bridgeStatusPanel = new javax.swing.JPanel(new BorderLayout());
  private final Binder2 bridgeIdHolder = new Binder2();
  javax.swing.JPanel linkRestorePanel = new JPanel(new BorderLayout());
  private LinkRestoreTimerPanel linkRestoreTimer;
  private final Binder2 flowHolder = new Binder2();
  /**
   * Reapplied each time handleChange binds the tables, after any table model swap.
   */
  private int portRowHeight = 30;
  private int rstpRowHeight = 24;
  private EnablementBinder spinnerAligner = new EnablementBinder();

  /**
   * Reads each required model from the context, checks them together, then builds a Scope from the
   * control target's state and a status entry for the component. That scope feeds every sub-panel
   * binding. The models are stored only after the bindings, and handleEvent is passed the context
   * last, once the fields are set.
   */
  public final void onEventB(Context u) {
    SelectionSource port = (SelectionSource) u.get(portKey);
    RouteSelectionModel bus = (RouteSelectionModel) u.get(busKey);
    ModelOptions config = (ModelOptions) u.get(configKey);
    SettingsSource frameSize = (SettingsSource) u.get(frameSizeKey);
    ProtectionStatusModel rstp = (ProtectionStatusModel) u.get(rstpKey);
    ControlTarget target = (ControlTarget) u.get(ComponentKeys.CONTROL_TARGET);
    ConfigurableComponent component = (ConfigurableComponent) u.get(ComponentKeys.COMPONENT);
    Preconditions.checkNoNulls(new Object[]{port, bus, config, frameSize, rstp, target, component});
    Owner owner = target.getState();
    HierarchyNode node = LockOutBootPanel.createStatusEntry(component);
    Scope scope = new Scope(owner, node);
    dacPanel.bind(scope);
    transportPanel.bind(owner, node);
    // Both frame size limits are read from the cached attributes of the same scope.
    Accessor[] frameSizeLimits = {scope.fetchCached(Attributes2.MAX_FRAME_SIZE), scope.fetchCached(Attributes2.MIN_FRAME_SIZE)};
    // True only when the cached maximum and minimum differ; if both are 1536 the sizes are equal
    // and the value is false.
    Accessor frameSizeAdjustable = NotFunction.negate(new CompositeValue(new EqualityFunction(), frameSizeLimits));
    spinnerAligner.bind(frameSizeAdjustable, this, frameSizeLabel, frameSizeSpinner);
    Accessor dppMode = scope.fetchPartial(Attributes2.DPP_MODE);
    ParameterBinding channel1Flow = new ParameterBinding(scope.fetchAll(Attributes2.CHANNEL1_FLOW), new BinaryThreshold(1, 0));
    ParameterBinding channel2Flow = new ParameterBinding(scope.fetchAll(Attributes2.CHANNEL2_FLOW), new BinaryThreshold(1, 0));
    Accessor flowMode = scope.fetchPartial(Attributes2.FLOW_MODE);
    bridgeIdHolder.bind(dppMode, this, new DppTabToggle(this, dppMode));
    // Each container is emptied before it is refilled, so calling onEventB again replaces
    // sub-panels instead of stacking them.
    bridgeStatusPanel.removeAll();
    bridgeStatusPanel.add(new PortTablePanel(scope).getPanel(), BorderLayout.CENTER);
    // The listener watches both channel flow bindings and the flow mode, and receives all three.
    flowHolder.bind(new ChangeNotifier[]{channel1Flow, channel2Flow, flowMode}, this, new VisibilityUpdater(this, channel1Flow, channel2Flow, flowMode));
    Accessor restoreTimer = scope.fetchAll(Attributes2.LINK_RESTORE_TIMER);
    linkRestoreTimer = new LinkRestoreTimerPanel(restoreTimer, "Link Restore Timer: ");
    linkRestorePanel.removeAll();
    linkRestorePanel.add(linkRestoreTimer.getComponent());
    ChannelPanelModel settings;
    settings = new ChannelPanelModel(owner, node);
    Accessor capacity = settings.getAccessor();
    transportCapacityHolder.bind(capacity, capacityPanel, new PairVisibilityListener(this, capacity));
    // Two iterations match the two amModes holders and the two channel values of the settings
    // model.
    for(int i = 0; i < 2; ++i) {
      amModes[i].bind(settings.valueAt(i));
    }
    // Both channel setups share one diagnostics object, each with its own channel index.
    ProtectionDiagnostics diag = ProtectionDiagnostics.create(new Scope(owner, node));
    setupChannel(diag, 0, channel1Selector, channel1Label, channel1Extras, scope);
    setupChannel(diag, 1, channel2Selector, channel2Label, channel2Extras, scope);
    portModel = port;
    busModel = bus;
    portSettings = config;
    frameSizeModel = frameSize;
    rstpSettings = rstp;
    // The mode panel is rebuilt for the current bus model and port module, and its settings holder
    // fills rightPanel.
    leftPanel.removeAll();
    Layout modeLayout = new Layout(layout);
    EthernetModePanel modePanel = new EthernetModePanel(modeLayout, busModel, portModel.getModuleRef(), scope);
    leftPanel.add(modePanel.getComponent(), BorderLayout.CENTER);
    rightPanel.removeAll();
    SettingsHolder settingsHolder = modePanel.getSettingsHolder();
    rightPanel.add(settingsHolder.getComponent(), BorderLayout.CENTER);
    // Runs after the model fields are assigned, so change handling triggered from here sees the
    // new models.
    handleEvent(u);
  }

  /**
   * Places the label, selector, extras and status component for one channel at positions 0 to 3
   * along one axis, at index i along the other. It returns i plus 2, so 1 becomes 3.
   */
  private int addChannelRow(int i, JLabel label, ChannelSelector selector, FormattedValueLabel extras, JComponent component) {
    // Keeps the spinner three columns wide whatever value it holds.
    selector.getSpinner().setPreferredSize(selector.getSpinner().getPreferredSizeForColumns(3));
    capacityPanel.add(label, new GridConstraints(0, i, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 12, 6, 6), 0, 0));
    capacityPanel.add(selector.getComponent(), new GridConstraints(1, i, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 6, 0), 0, 0));
    capacityPanel.add(extras.getComponent(), new GridConstraints(2, i, 1, 1, 0.0, 0.0, 17, 2, new Insets(0, 6, 6, 0), 0, 0));
    capacityPanel.add(component, new GridConstraints(3, i, 1, 1, 0.0, 0.0, 17, 2, new Insets(0, 6, 6, 0), 0, 0));
    i += 2;
    return i;
  }

  /**
   * Binds one channel's selector to the diagnostics slot for that channel. The range-disabled
   * value is the negation of the synchronised channel sizes, and the tooltip text depends on the
   * module terminal. Extras show the primary, secondary and selector values through a HelpHandler
   * that knows the channel index.
   */
  private void setupChannel(ProtectionDiagnostics diagnostics, int channel, ChannelSelector selector, JLabel label, FormattedValueLabel extras, Scope scope) {
    RootView slot = diagnostics.createSlot(channel);
    CompositeValue rangeDisabled = new CompositeValue(new NotFunction(), new Accessor[]{ChannelModel2.createSynchChannelSizes(scope)});
    Accessor terminal = TerminalModel.forModule(scope);
    Field2 field = new Field2(rangeDisabled, ConstantValue.EMPTY_STRING, MessageKey.combineWith(terminal, MessageKey.ETH_DAC_TOOLTIP_TCSIZE_SIMPLE, MessageKey.ETH_DAC_TOOLTIP_TCSIZE));
    selector.bind(ConstantValue.ZERO, diagnostics.getHealth(), diagnostics.getSelectorFiltered(), slot.getRoot(), rangeDisabled, field);
    // Set after bind so the label points at the editor present once binding is done.
    label.setLabelFor(selector.getSpinner().getEditor().getComponent(0));
    Accessor primary = diagnostics.getPrimary();
    Accessor secondary = diagnostics.getSecondary();
    Accessor selection = diagnostics.getSelector();
    extras.bind(new CompositeValue(primary, secondary, selection, new HelpHandler(this, secondary, primary, channel, selection)));
  }

  /**
   * True when the selected bus route has a LAG; handleChange then hides the capacity and transport
   * mode panels.
   */
  private boolean isBusRestricted() {
    return busModel.getSelectedRoute().hasLag();
  }

  private void buildLayout() {
    // Registers six consecutive keys, starting at 49, on the shared layout.
    for(int i = 0; i < 6; ++i) {
      layout.registerKey(i + 49);
    }
  }


  /**
   * The enabler group is reset before the superclass reset runs.
   */
  public final void onReset() {
    enabler.resetAll();
    super.onReset();
  }


  /**
   * Group enablement is recomputed on every change from any source, and requires all three of
   * port, bus and port settings to be valid. Only then does the branch for the firing model run.
   * Each branch dereferences the stored models, so onEventB must have run first.
   */
  public final void handleChange(ValidatableModel source, AttributedEvent event) {
    boolean valid = portModel.isModelValid() && busModel.isModelValid() && portSettings.isModelValid();
    enabler.setEnabled(valid);
    if(source == portModel) {
      if(portModel.isModelValid()) {
        // A port with one channel hides all channel C2 controls; a count of 2 or more shows them.
        boolean multiChannel = portModel.getChannelCount() > 1;
        channel2Label.setVisible(multiChannel);
        channel2Selector.getComponent().setVisible(multiChannel);
        channel2Extras.getComponent().setVisible(multiChannel);
        channel2Panel.setVisible(multiChannel);
        if(portModel.getCapacity() == 0) {
          zeroCapacityLabel.setVisible(true);
        } else {
          zeroCapacityLabel.setVisible(false);
        }
        boolean supported = portModel.isSupported();
        // The message is rebuilt only when unsupported; otherwise the label is hidden and its old
        // text is not shown.
        if(!supported) {
          incompatibleBusLabel.setText(portModel.getModule().getName() + " is not supported by this module.");
        }
        incompatibleBusLabel.setVisible(!supported);
      }
    } else if(source == busModel) {
      if(busModel.isModelValid()) {
        capacityPanel.setVisible(!isBusRestricted());
        boolean selectable = busModel.isSelectable(busModel.getSelectedRoute(), portModel.getModuleRef());
        // Neither panel shows when the route is not selectable for this module. The DAC panel
        // needs the LAG master route, and the transport panel needs a LAG slave route.
        dacPanel.getComponent().setVisible(selectable && busModel.getSelectedRoute() == EthernetType.LAG_MASTER);
        transportPanel.getComponent().setVisible(selectable && busModel.getSelectedRoute().isLagSlave());
        boolean protectedBus = busModel.isProtected();
        // The mode selector appears only on a protected bus without a LAG.
        transportModePanel.setVisible(protectedBus && !isBusRestricted());
      }
    } else if(source == portSettings) {
      if(portSettings.isModelValid()) {
        // Checkbox mapping: flow control to isEnabled, address learning to isHighlighted, link
        // status propagation to isReadOnly. handleAction writes back with the same mapping.
        flowControlCheck.setSelected(portSettings.isEnabled());
        addressLearningCheck.setSelected(portSettings.isHighlighted());
        if(portSettings.isVisible()) {
          // The checkbox value is copied only while the option is visible; otherwise it keeps its
          // last state but is hidden.
          linkStatusPropCheck.setSelected(portSettings.isReadOnly());
        }
        linkStatusPropCheck.setVisible(portSettings.isVisible());
        // Runs after the settings are read because AM availability depends on the current
        // protection mode.
        updateAmModes();
        frameSizeSpinner.setModel(frameSizeModel.getSettingsModel());
        frameSizeLabel.setLabelFor(frameSizeSpinner.getEditor().getComponent(0));
        transportModeBox.setSelectedItem(portSettings.getSettings());
        // The model, renderers, editor and column layouts are set only when the table model
        // instance changes, so they are not reinstalled on every update. The column indexes assume
        // the model's fixed column order.
        if(portTable.getModel() != portSettings.getTableModel()) {
          portTable.setModel(portSettings.getTableModel());
          portTable.setSelectionModel(portSettings.getSelectionModel());
          portTable.setColumnRenderer(4, portRenderer);
          portTable.getColumnModel().getColumn(4).setCellEditor(portEditor);
          portTable.setColumnLayout(0, 0, 5, true);
          portTable.setColumnLayout(1, 75, 5, true);
          portTable.setColumnLayout(2, 0, 5, true);
          portTable.setColumnLayout(4, 120, 0, true, true);
          portTable.setColumnLayout(5, 70, 0, true, true);
          portTable.setColumnRenderer(7, autoNegotiationStatus);
          portTable.setColumnRenderer(6, linkStatus);
          portTable.setColumnLayout(6, 0, 5, true);
          portTable.setColumnLayout(7, 0, 5, true);
        }
        // The binder is rebound and the row height reapplied on every valid settings change, even
        // when the model did not change.
        tableManager.bind(portSettings, portTable);
        portTable.setRowHeight(portRowHeight);
      }
    } else if(source == frameSizeModel) {
      frameSizeSpinner.setModel(frameSizeModel.getSettingsModel());
      frameSizeLabel.setLabelFor(frameSizeSpinner.getEditor().getComponent(0));
    } else if(source == rstpSettings) {
      if(portSettings.isModelValid()) {
        if(rstpSettings.isActive()) {
          // indexOfTab returns -1 when the tab is absent, so the tab is inserted only once and
          // always at index 1.
          if(tabbedPane.indexOfTab("RWPR Setting") == -1) tabbedPane.insertTab("RWPR Setting", null, rwprPanel, null, 1);
          bridgeIdValue.setText(rstpSettings.getAction().formatId());
          priorityBox.setExtraText(rstpSettings.formatState(true));
          // The spinner model is replaced only when the RSTP model supplies a different instance.
          if(priorityBox.getModel() != rstpSettings.getStatusModel()) {
            priorityBox.setModel(rstpSettings.getStatusModel());
          }
          if(rstpPortTable.getModel() != rstpSettings.getTableModel()) {
            rstpPortTable.setModel(rstpSettings.getTableModel());
            rstpPortTable.setSelectionModel(rstpSettings.getSelectionModel());
            rstpPortTable.setColumnLayout(0, 0, 5, true);
            rstpPortTable.setColumnLayout(1, 75, 5, true);
            rstpPortTable.setColumnLayout(2, 0, 5, true);
            rstpPortTable.setColumnLayout(3, 0, 5, true);
            rstpPortTable.setColumnLayout(5, 75, 0, true, true);
            rstpPortTable.setColumnLayout(6, 75, 0, true, true);
          }
          tableManager.bind(rstpSettings, rstpPortTable);
          rstpPortTable.setRowHeight(rstpRowHeight);
        } else {
          // Removing the panel when its tab is already gone leaves the tabs unchanged.
          tabbedPane.remove(rwprPanel);
        }
      }
    }
  }

  // AM mode can only be used in the AM-capable transport channel mode.
  private void updateAmModes() {
    boolean amAvailable = portSettings.getSettings() == ProtectionMode.AM_CAPABLE;
    StatusHolder[] modes;
    // Both channel holders get the same treatment.
    int length = (modes = this.amModes).length;
    for(int i = 0; i < length; ++i) {
      StatusHolder mode = modes[i];
      if(!amAvailable) {
        // Without AM capability each holder is also deselected, so no channel keeps AM mode after
        // the transport mode changes.
        mode.setSelected(false);
        mode.setToolTipText("Only Available in " + ProtectionMode.AM_CAPABLE.getName());
      } else {
        mode.setToolTipText("");
      }
      mode.setEnabled(amAvailable);
      // The state is recorded in the enabler group as well as on the holder itself.
      enabler.setComponentEnabled(mode.getComponent(), amAvailable);
    }
  }

  /**
   * The input group's visibility follows the active flag after the superclass update.
   */
  protected final void updateCursor(boolean active) {
    super.updateCursor(active);
    enabler.setVisible(active);
  }

  /**
   * Pairs with reset: each refresh adds the forwarder once more. Two refreshes without a reset
   * would deliver every event twice.
   */
  public final void refresh() {
    flowControlCheck.addActionListener(actionForwarder);
    addressLearningCheck.addActionListener(actionForwarder);
    linkStatusPropCheck.addActionListener(actionForwarder);
    transportModeBox.addActionListener(actionForwarder);
    super.refresh();
  }

  /**
   * Detaching first means no programmatic change made during the superclass reset reaches the
   * models through handleAction.
   */
  public final void reset() {
    flowControlCheck.removeActionListener(actionForwarder);
    addressLearningCheck.removeActionListener(actionForwarder);
    linkStatusPropCheck.removeActionListener(actionForwarder);
    transportModeBox.removeActionListener(actionForwarder);
    super.reset();
  }


  @Override
  public JPanel getPanel() {
    return this;
  }

  // Writes a checkbox or transport mode change back to the port settings.
  static void handleAction(BridgePortPanel panel, ActionEvent event) {
    // The event source is matched by reference, and only the first matching control is handled.
    // The mode box's selected item is cast to ProtectionMode, which holds because the constructor
    // fills the combo with those values only.
    Object source = event.getSource();
    if(source == panel.flowControlCheck) {
      panel.portSettings.setEnabled(panel.flowControlCheck.isSelected());
      return;
    }
    if(source == panel.addressLearningCheck) {
      panel.portSettings.setHighlighted(panel.addressLearningCheck.isSelected());
      return;
    }
    if(source == panel.linkStatusPropCheck) {
      panel.portSettings.setReadOnly(panel.linkStatusPropCheck.isSelected());
      return;
    }
    if(source == panel.transportModeBox) {
      panel.portSettings.setSettings((ProtectionMode) panel.transportModeBox.getSelectedItem());
    }
  }


  static {
    // Static initializers run in textual order, so the five keys declared above are already
    // assigned here; moving this block above them would put nulls in the array.
    dependencyKeys = new ModelIdentifier[]{portKey, busKey, configKey, frameSizeKey, rstpKey, ComponentKeys.COMPONENT, ComponentKeys.CONTROL_TARGET};
  }

}

/*
 * Builds the circuit bundle editor as a Swing panel. The top row holds the bundles combo box, a
 * usage summary and, for non-aux connectables, cards that switch between ring-size help and DPP
 * details. The circuit table sits in the center, with reorder, join, split and delete controls at
 * the bottom. The constructor chains accessors so the combo box choice (tree, rightPanel) and
 * bundlePanel combine into contentsPanel, which several table columns read. updateSelection must
 * run before getAllRowIndices or getSelectedRecord, since it supplies the row source they
 * dereference and that the table, usage summary and DPP panel show.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.KeyBindings;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

/**
 * Panel that lists circuits and lets the user reorder, join, split
 * and delete circuit bundles.
 */
public final class CircuitBundlePanel
{
  /**
   * Wrapped text showing the ring size help; it is placed on the "Ring" card only for non-aux
   * connectables.
   */
  private final WrappedTextPanel helpStyle;
  /**
   * Switches cardPanel between the "Ring" and "DPP" cards; updateSelection picks the card by name,
   * so these names must match the ones used when the cards are added.
   */
  private final CardLayout cardLayout;
  private final JPanel cardPanel;

  final JButton upButton;
  final JButton joinButton;
  final PopupPanel splitItem;
  final ActionPair splitActionHandler;
  final ActionPair deleteActionHandler;
  final JButton downButton;
  final JButton deleteButton;
  final PopupPanel deleteItem;
  private final JButton closeButton;
  /**
   * Receives the current row source in updateSelection and is bound to it there through
   * detailsUpdater.
   */
  SelectionButtonUpdater selectionHandler;
  private UsageProgressPanel usageHelp;
  final JPanel mainPanel;
  private Binder2 detailsUpdater;
  private final Binder2 tableUpdater;
  private Accessor contentsPanel;
  JLabel notice;
  private final DppPanel dppPanel;
  private Binder2 defaultUpdater;

  private final ComboBoxField bundlesTitle;
  final Accessor connectablePanel;
  final ColumnTablePanel table;
  final CircuitConfigPanel connectable;
  final Scope circuitModel;
  /**
   * Row source last passed to updateSelection; it is null until then, so getAllRowIndices and
   * getSelectedRecord require updateSelection to have run.
   */
  RowSource currentSelection;
  final Accessor bundlePanel;
  Accessor rightPanel;
  /**
   * Choices for the bundles combo box, merging connectablePanel with the route-table composite
   * built in the constructor.
   */
  ScalarListAdaptor tree;
  private final Binder2 rowUpdater = new Binder2();
  private final RowDispatcher rowHandler;
  private final ConnectionPort nonEditableSource;
  IntRange pendingSelection;

  //==========================================================//
  // Public API

  public CircuitBundlePanel(CircuitConfigPanel connectable,
            Scope circuitModel,
            Accessor connectionPanel,
            Accessor connectedAccess,
            ConnectionPort source)
  {
    this.helpStyle = new WrappedTextPanel();
    this.cardLayout = new CardLayout();
    this.cardPanel = new JPanel(cardLayout);
    this.upButton = new JButton(Localizer.getText("CIRC_BUNDLE_UP"));
    this.joinButton = new JButton(Localizer.getText("CIRC_BUNDLE_JOIN"));
    this.splitActionHandler = new ActionPair(new PendingTask(this),
        new PortTableModelFactory(this));
    this.deleteActionHandler = new ActionPair(new DeferredUpdater(this),
        new TableModelFactory(this));
    this.downButton = new JButton(Localizer.getText("CIRC_BUNDLE_DOWN"));
    this.deleteButton = new JButton(Localizer.getText("COMMON_DELETE"));
    this.closeButton = new JButton(Localizer.getText("COMMON_CLOSE"));
    this.selectionHandler = new SelectionButtonUpdater(this);
    this.usageHelp = new UsageProgressPanel("CIRC_USAGE");
    this.mainPanel = LayoutHelper.createPaddedPanel();
    this.detailsUpdater = new Binder2();
    this.notice = new JLabel();
    this.dppPanel = new DppPanel();
    this.defaultUpdater = new Binder2();
    this.bundlesTitle = new ComboBoxField(Localizer.getLabelText("CIRC_BUNDLES_FOR"));
    this.tableUpdater = new Binder2();
    this.rowHandler = new RowDispatcher(this);
    this.connectable = connectable;
    // The source argument is not used here.
    this.nonEditableSource = null;
    // bundlePanel pairs a TerminalModel over circuitModel with a CircuitTypeMatcher for this
    // connectable; it feeds contentsPanel and, through rowUpdater, the reorder row.
    final TerminalModel boundScope =
        new TerminalModel(circuitModel);
    
    this.bundlePanel = new ParameterBinding(boundScope,
        new CircuitTypeMatcher(this,
        connectable));
    
    this.bundlesTitle.getLabel().setDisplayedMnemonic('u');
    
    this.circuitModel = circuitModel;
    this.connectablePanel = connectionPanel;

    final JPanel topRow = new JPanel(new BorderLayout(6, 6));

    // Create the Bundles Title Combo box.
    final JComponent bundlesTitle = this.bundlesTitle.getComponent();

    final ConnectionCellRenderer renderer = new ConnectionCellRenderer();
    
    if (this.nonEditableSource != null)
    {
      this.bundlesTitle.setEnabledState(false);
    }
    
    this.bundlesTitle.getComboBox().setRenderer(renderer);

    topRow.add(LayoutHelper.createWestPanel(bundlesTitle), "West");
    topRow.add(LayoutHelper.createWestPanel(usageHelp.getComponent()), "East");

    // Aux connectables get no ring help or DPP cards; cardPanel is then never added to the top
    // row, so the card switch in updateSelection shows nothing.
    if (!connectable.isAux())
    {
      helpStyle.setFont(PortalLookAndFeel.getHelpFont());
      helpStyle.setText(MessageKey.RING_SIZE_INFO.format(new String[0]));
      
      helpStyle.setOpaque(false);

      // Create the Ring Size Help Label
      JPanel helpLabel = new JPanel(new BorderLayout(6, 6));
      helpLabel.add(this.helpStyle, "Center");
      helpLabel.add(new JLabel(Icons.INFO.getIcon()), "West");

      // Add both help labels to a Card Layout.
      cardPanel.add(helpLabel, "Ring");
      cardPanel.add(this.dppPanel.getComponent(), "DPP");

      topRow.add(this.cardPanel, "Center");
    }

    // Add the top row to the overall dialog panel.
    this.mainPanel.add(topRow, "North");

    // Build the bundle selection model.
    final Scope connection = circuitModel;
    final CircuitBundlePanel outer = this;

    // entryHandle is the route table for the circuit model; ListenerFactory derives
    // tempSelectionModel from it, and tree merges that with connectablePanel to form the combo box
    // choices.
    final Accessor entryHandle = 
      ChannelModel2.createRouteTable(connection);

    final ListenerFactory entryListener =
    new ListenerFactory(outer, entryHandle);

    final CompositeValue tempSelectionModel =
    new CompositeValue(entryListener,
        new Accessor[] {entryHandle});

    outer.tree =
      new ScalarListAdaptor(
          ValueCache.combineOperands(outer.connectablePanel,
                                tempSelectionModel));

    if (outer.nonEditableSource == null)
    {
      // rightPanel holds the connection picked from tree. The combo box binds to it,
      // defaultUpdater refreshes through ConnectionSelectionListener when it changes, and
      // isSelectedSourceNonEditable casts its value to ConnectionPort.
      outer.rightPanel = new ListScalar(outer.tree);
    }
    else
    {
      outer.rightPanel = new ConstantValue(outer.nonEditableSource);
    }
    
    // contentsPanel is recomputed by AvailabilityExpression from bundlePanel and rightPanel; the
    // size, range and connects-to columns read it, so it has to exist before the table is built,
    // as the assert below checks.
    outer.contentsPanel =
      new CompositeValue(
          new AvailabilityExpression(outer),
          new Accessor[]
             {outer.bundlePanel, outer.rightPanel});
    
    outer.tableUpdater.bind(outer.contentsPanel, 
                                   outer.getActiveComponent(),
                                   new NoOpTask());
    
    // Refresh whenever the selected connection changes.
    if (outer.nonEditableSource == null)
    {
      outer.defaultUpdater.bind(outer.rightPanel,
          outer.getActiveComponent(),
                                     new ConnectionSelectionListener(outer));
    }

    // Add and sync the connection element combo box.
    outer.bundlesTitle.bindWithValidator(outer.tree,
                            outer.rightPanel);

    // RouteSelector listens to the connectable's config widget, so changes made there reach this
    // panel.
    InputHandler configWidget = outer.connectable.getConfigWidget();

    configWidget.addListener(new RouteSelector(outer,
                                           configWidget));

    // Build the circuit table.
    final ColumnTablePanel spec = new ColumnTablePanel(null, true, -1);

    // The table is initialized before its decorator, row filter and comparator are set.
    spec.initialize();
    spec.decorators.add(new FrameLookup());
    spec.setRowFilter(new UnconnectedFilter());
    spec.setComparator(new CircuitRowComparator());

    assert this.contentsPanel != null;

    // Header sorting is off, leaving row order to CircuitRowComparator; resizing a column adjusts
    // only the next one.
    spec.setSortable(false);
    spec.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

    spec.addColumn(new ColumnDecorator(
        new SizeColumn(Localizer.getText("COMMON_SIZE"),
                       PropertyKeys.SIZE,
                       this.contentsPanel)));

    // Kept in a variable because RangeMatchFilter is registered as a column listener on this same
    // column.
    final RangeColumn rangeColumn =
      new RangeColumn(Localizer.getText("COMMON_RANGE"),
                      PropertyKeys.RANGE,
                      spec.getTable(),
                      this.contentsPanel,
                      true);

    spec.addColumn(new ColumnDecorator(rangeColumn));
    spec.addColumnListener(new RangeMatchFilter(rangeColumn));

    spec.addColumn(new ColumnDecorator(
        new ConnectableList(new ConnectableFilter2(connectionPanel,
                                               this.rightPanel,
                                               connectedAccess),
                         Localizer.getText("CIRC_CONNECTS_TO"),
                         PropertyKeys.CONNECTS_TO,
                         new Object[0],
                         this.contentsPanel)));

    // A second range column shows the connected range; unlike the first, it is built without
    // contentsPanel.
    spec.addColumn(new ColumnDecorator(
        new RangeColumn(Localizer.getText("COMMON_RANGE"),
                        PropertyKeys.CONNECTED_RANGE,
                        spec.getTable(),
                        true,
                        false)));

    // nameEditor is a NonNoneValidator on the name property; SelectionDialogAction receives its
    // edits together with the table, and it gets its own column after the plain name text column.
    final EditableCellPanel nameEditor =
      new NonNoneValidator(PropertyKeys.NAME);

    nameEditor.addEditListener(new SelectionDialogAction(spec, nameEditor));

    spec.addColumn(new ColumnDecorator(
        new TextColumn(Localizer.getText("COMMON_NAME"),
                       PropertyKeys.NAME)));
    spec.addColumn(new ColumnDecorator(nameEditor));
    spec.addColumn(new ColumnDecorator(
        new IconColumn("Info", PropertyKeys.INFO)));

    this.table = spec;

    // The split entry runs the action of splitActionHandler, which pairs a PendingTask with a
    // PortTableModelFactory; the delete entry pairs a DeferredUpdater with a TableModelFactory the
    // same way.
    this.splitItem = new PopupPanel(Localizer.getText("CIRC_BUNDLE_SPLIT"),
        this.splitActionHandler.getAction(), null);

    splitItem.onKeyTyped('l');

    this.deleteItem = new PopupPanel(Localizer.getText("CIRC_DELETE"), 
        this.deleteActionHandler.getAction());
    
//  Build the button row along the bottom.
    final CircuitBundlePanel builder = this;

    // Bottom row: the reorder label and buttons go on the west, the delete controls on the east
    // and the notice label in the center.
    final JPanel southPanel = new JPanel(new BorderLayout(6, 6));

    // Reorder buttons.
    final JPanel sparePanel = new JPanel(new BorderLayout(6, 6));	
    final JPanel buttonPanel = new JPanel(new GridLayout(1, 3, 6, 6));

    sparePanel.add(new JLabel(Localizer.getLabelText("CIRC_REORDER")), "West");
    sparePanel.add(buttonPanel, "Center");

    buttonPanel.add(builder.upButton);
    buttonPanel.add(builder.downButton);	
    buttonPanel.add(builder.joinButton);	
    buttonPanel.add(builder.splitItem.getContent());	

    southPanel.add(sparePanel, "West");

    if (builder.nonEditableSource == null)
    {
      southPanel.add(
            LayoutHelper.createRow(new JComponent[] {
                builder.deleteItem.getContent(), 
                builder.deleteButton}), "East");
    }
    else
    {
      southPanel.add(builder.closeButton, "East");
    }

    // The notice names the connectable's circuit type and starts hidden.
    builder.notice.setText(
          builder.connectable.getCircuitType().getName() +
              " circuits are non-editable for this " +
          			   "terminal.");

    builder.notice.setIcon(Icons.INFO.getIcon(builder, false));
    builder.notice.setFont(PortalLookAndFeel.getNoticeFont());
    builder.notice.setVisible(false);

    southPanel.add(builder.notice,
                   "Center");

    // Visibility of the reorder row follows bundlePanel through SpareRowUpdater.
    builder.rowUpdater.bind(builder.bundlePanel, 
        builder.mainPanel,
        new SpareRowUpdater(builder, sparePanel));

    // Every edit control starts disabled, before any row source or table selection exists.
    builder.splitItem.setEnabled(false);
    builder.joinButton.setEnabled(false);
    builder.upButton.setEnabled(false);
    builder.downButton.setEnabled(false);	
    builder.deleteButton.setEnabled(false);
    builder.deleteItem.setEnabled(false);

//  Add the mnemonic and register the action listener.
    builder.deleteButton.setMnemonic('D');
    builder.deleteItem.onKeyTyped('l');    

    builder.joinButton.setToolTipText("Combine contiguous circuits.");

    builder.closeButton.setMnemonic('C');

    final CloseWindowAction closeHandler = new CloseWindowAction(builder);

    builder.closeButton.addActionListener(closeHandler);

    builder.deleteButton.addActionListener(
                               new DeleteSelectedRowsAction(builder));

    if (builder.nonEditableSource != null)
    {
      KeyBindings.register(builder.getActiveComponent(),
                                      KeyEvent.VK_ENTER,
                                      closeHandler);
    }
    
    // One MoveRowDownAction serves both the down button and the Alt+Down binding; the up direction
    // is wired the same way below, and the tooltips name these keys.
    final MoveRowDownAction rowDownHandler = new MoveRowDownAction(builder);
    
    // getActiveComponent returns the connectable's component while nonEditableSource is null, so
    // the shortcuts are registered there rather than on mainPanel.
    KeyBindings.register(builder.getActiveComponent(),
                                    KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                                                           InputEvent.ALT_DOWN_MASK),
                                    rowDownHandler);

    builder.downButton.addActionListener(rowDownHandler);
    builder.downButton.setToolTipText("Alt-Down Arrow");
    builder.upButton.setToolTipText("Alt-Up Arrow");
    builder.joinButton.setMnemonic('S');
    builder.joinButton.addActionListener(
                             new LinkMergeListener(builder));
    
    final MoveRowUpAction moveUp = new MoveRowUpAction(builder);
    
    builder.upButton.addActionListener(moveUp);

    KeyBindings.register(builder.getActiveComponent(), 
                                    KeyStroke.getKeyStroke(KeyEvent.VK_UP,
                                                           InputEvent.ALT_DOWN_MASK),
                                    moveUp);

    builder.mainPanel.add(southPanel, "South");

    final CircuitBundlePanel exporter = this;
    
    exporter.mainPanel.add(exporter.table.getComponent(), "Center");

    exporter.mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));   
    
    // Table selection changes go to BundleSelectionListener.
    exporter.table.getTable().getSelectionModel()
      .addListSelectionListener(
                    new BundleSelectionListener(exporter));
  }

  /**
   * 
   * @return the main panel
   */
  public final Component getComponent()
  {
    return this.mainPanel;
  }

  /**
   * Component used for bindings and shortcuts: the connectable's component when nonEditableSource
   * is null, otherwise mainPanel.
   */
  private JComponent getActiveComponent()
  {
    if (this.nonEditableSource == null)
    {
      return this.connectable.getComponent();
    }
    else
    {
      return this.mainPanel;
    }
  }

  /**
   * Points the panel at a new row source and item. It picks the help card and gives the rows to
   * the table and to selectionHandler. It builds the usage summary accessors from nodeContext and
   * from a scope narrowed to the item's context id. It then derives the ring members, active
   * paths, channel set, channel report and sizes that the DPP panel shows.
   */
  public final void updateSelection(Scope nodeContext,
                                    RowSource selectionModel,
                                    CircuitConnectable item)
  {
    // Save off the selection model for the table data
    this.currentSelection = selectionModel;

    // Display the ringSizeInfo only for a ring midspan.
    final CardLayout card = this.cardLayout;
    final CircuitBundlePanel graph = this;
    // Example: an item with a valid name and circuit type MIDSPAN shows the "Ring" card; an
    // invalid name or any other type shows "DPP".
    card.show(graph.cardPanel, (item.getName().isValid() && item.getCircuitType() == PortDirection.MIDSPAN) ? "Ring" : "DPP");

    graph.table.setDataSource(selectionModel);

    graph.selectionHandler.setModel(selectionModel);
    
    graph.detailsUpdater.bind(selectionModel,
                                   graph.mainPanel,
                                   graph.selectionHandler);
       
    final Accessor supportedRadio =
      PropertyKeys.wrap(selectionModel);
    
    // nodeCtx narrows nodeContext to the item's context id; the item panel, partner panel and ring
    // model use it, while the port view and enabled channel maps use nodeContext.
    final Scope nodeCtx = nodeContext.withBaseScope(item.getContextId());

    final Accessor equipPort =
      PropertyKeys.createView(nodeContext, item);

    final Accessor connectedKey =
      item.createPanel(nodeCtx);

    CircuitSourceFactory.createSource(this.circuitModel,
                             item);

    final Accessor channelMap = ChannelModel2.createEnabledMap(nodeContext);

    this.usageHelp.showSummary(supportedRadio, equipPort, channelMap, connectedKey);
    
    // DPP info
    final Accessor connectedPaths = RacDiagnosticsView.createPartnerPanel(nodeCtx, 
        item.getName());
    
    final ProtectionRingModel blsr =
      ProtectionRingModel.forContext(nodeCtx);

    // A second enabled-channel map from the same context, separate from the one given to the usage
    // summary; channelSet, and through it channelReporter, depend on this one.
    final Accessor channelLabels = ChannelModel2.createEnabledMap(nodeContext);
    final CompositeValue channelSet =
      new CompositeValue(new CircuitCreator(this, item, channelLabels),
                                new Accessor[] {channelLabels});

    // channelReporter combines the ring state and channelSet through DisplayConverterProvider.
    final CompositeEvaluator channelReporter =
      new CompositeEvaluator(this, 
          new DisplayConverterProvider(this, item, blsr, channelSet),
          blsr.getRingState(),
          channelSet);

    final CompositeValue ringMembers =
      new CompositeValue(new MappedListLookup(this, blsr, item),
                                new Accessor[] {blsr.getMembers()});
    
    // activePaths is computed by ConnectedValuesCollector from selectionModel itself, the same
    // source the table shows.
    final CompositeValue activePaths = 
      new CompositeValue(
          new ConnectedValuesCollector(this, selectionModel),
          selectionModel);
    
    final CompositeValue connectedSizes = 
      new CompositeValue(new LongValueLookup(this, item, blsr),
          new Accessor[] {blsr.getSizes()});
    
    dppPanel.update(ringMembers,
                        activePaths,
                        channelSet,
                        channelReporter,
                        connectedPaths,
                        connectedSizes);
  }

  public final RowDispatcher getRowHandler()
  {
    return this.rowHandler;
  }

  /**
   * Tells whether the selected connection belongs to a non-editable
   * connectable.
   */
  boolean isSelectedSourceNonEditable()
  {
    // isValid is checked first, so get is only called on a valid value, which is then cast to
    // ConnectionPort.
    if (this.rightPanel.isValid()
        && CircuitConfigPanel.isNonEditable(
               ((ConnectionPort) this.rightPanel.get()).getConnectable()))
    {
      return true;
    }

    return false;
  }

  /**
   * Returns the indices of all rows of the current selection model, or
   * none if it is not available.
   */
  int[] getAllRowIndices()
  {
    // Counts zero rows unless the source both has listeners and is valid. For example, a valid,
    // listened-to source with 3 rows yields {0, 1, 2}; otherwise the result is an empty array.
    final int count =
      this.currentSelection.hasListeners() && this.currentSelection.isValid()
        ? this.currentSelection.getRowCount()
        : 0;

    final int[] rows = new int[count];

    for (int i = 0; i < count; i++)
    {
      rows[i] = i;
    }

    return rows;
  }

  /**
   * Returns the single selected row, or null unless exactly one row is
   * selected.
   */
  Record getSelectedRecord()
  {
    final JTable jtable = this.table.getTable();

    final int selectedRowCount = jtable.getSelectedRowCount();
    final int selectedRow = jtable.getSelectedRow();

    // The bound check guards against a table selection that runs past the current source: one
    // selected row at index 4 while the source has 3 rows returns null. With nothing selected the
    // count is 0, so the result is null as well.
    if (selectedRowCount == 1
        && selectedRow < this.currentSelection.getRowCount())
    {
      return new Record(this.currentSelection, selectedRow);
    }

    return null;
  }
  // Accessors the panel's helpers use.
  static boolean isSelectedSourceNonEditable(CircuitBundlePanel panel)
  {
    return panel.isSelectedSourceNonEditable();
  }

  static int[] getAllRowIndices(CircuitBundlePanel panel)
  {
    return panel.getAllRowIndices();
  }

  /**
   * Same result as getAllRowIndices.
   */
  static int[] getIndexes(CircuitBundlePanel panel)
  {
    return panel.getAllRowIndices();
  }

  static Record getSelectedRecord(CircuitBundlePanel panel)
  {
    return panel.getSelectedRecord();
  }

  /**
   * Same as getSelectedRecord: the single selected row, or null.
   */
  final Record getEditingIfAny()
  {
    return getSelectedRecord();
  }

  static void setPendingSelection(CircuitBundlePanel panel, IntRange selection)
  {
    panel.pendingSelection = selection;
  }
}

/*
 * Builds a port settings panel. A form with three combo boxes (common mode, clock source, PRBS
 * pattern) sits at the top and a port table fills the rest. The table joins rows of five bound
 * attributes with status rows from AlarmList through EventOIDSelector: a protected terminal gets
 * primary and secondary status columns, others get one. Capabilities feed RadioOps, which supplies
 * the common-mode choices and the Encoding and Impedance choices, while filters decide when those
 * columns and the Length column show. A Binder2 finally runs UpdateHandler when the mode, the
 * table model or the capability engine changes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.framework.EncodingType;
import wmt.common.framework.ImpedanceType;
import wmt.common.framework.SdhMode;
import wmt.common.framework.TributaryStatus;

public final class PortTablePanel2 implements PanelProvider {
  /**
   * lockedFlag keys the Line column and its ChangeHandler; readOnlyFlag and hiddenFlag are bound
   * to encoding and impedance and key the Encoding and Impedance choice columns.
   */
  private static final ColumnKey lockedFlag = new SimpleColumnKey(false);
  static final ColumnKey readOnlyFlag = new SimpleColumnKey(false);
  static final ColumnKey hiddenFlag = new SimpleColumnKey(false);

  private final ComboBoxField commonModeModel = new ComboBoxField(MessageKey.COMMON_MODE);
  private final ComboBoxField clockSourceModel = new ComboBoxField(MessageKey.NSM_CLOCK_SOURCE);
  private final ComboBoxField prbsPatternModel = new ComboBoxField(MessageKey.NSM_PRBS_PATTERN);

  /**
   * The attributes bound through scopeGroup as the per-port columns of the table rows.
   */
  private static final ColumnInfo[] columnKeys = new ColumnInfo[] {
      Attributes2.NAME,
      Attributes2.COMMISSIONED,
      Attributes2.ENCODING,
      Attributes2.LENGTH,
      Attributes2.IMPEDANCE,
  };

  private final ColumnTablePanel table;
  private final JPanel panel = LayoutHelper.createPaddedPanel();
  final TableModelAdapter tableModel;

  public PortTablePanel2(Scope context) {
    ScopeBinder scopeGroup = new ScopeBinder(context);

    JPanel portSettings = LayoutHelper.createFlowPanel();
    // Incremented per form row, so the three rows land at 0, 1 and 2.
    int row = 0;
    LayoutHelper.addFormRow(portSettings, commonModeModel.getLabel(), commonModeModel.getComboBox(), row++);
    LayoutHelper.addFormRow(portSettings, clockSourceModel.getLabel(), clockSourceModel.getComboBox(), row++);
    LayoutHelper.addFormRow(portSettings, prbsPatternModel.getLabel(), prbsPatternModel.getComboBox(), row++);

    // Mode defaults to SdhMode.DEFAULT; both length accessors read the mode and the constant
    // transform and default to DecimalValue.ZERO.
    Accessor mode = scopeGroup.bind(new ModeAccessor(this), SdhMode.DEFAULT);
    ConstantValue transform = new ConstantValue(Transforms.DEFAULT);
    Accessor sourceLength = scopeGroup.bind(new SourceAccessor(this, mode, transform), DecimalValue.ZERO);
    Accessor filterLength = scopeGroup.bind(new FilterAccessor(this, mode, transform), DecimalValue.ZERO);

    {
      // Placing the form at WEST inside its own box keeps it at its preferred width within the
      // NORTH area.
      JPanel box = new JPanel(new BorderLayout());
      box.add(portSettings, BorderLayout.WEST);
      panel.add(box, BorderLayout.NORTH);
    }

    // Capabilities default to an empty context until bound values arrive; the table reads
    // capability keys and values from them for RadioOps.
    SettingsAccessor capability = new SettingsAccessor(this);
    Accessor capabilities = scopeGroup.bind(capability, new EmptyContext());
    CapabilityTable capabilityTable = new CapabilityTable(capabilities, Attributes2.CAPABILITY_KEY, Attributes2.CAPABILITY_VALUE);
    RadioOps capabilityLogic = new RadioOps(capabilityTable);

    commonModeModel.bind(capabilityLogic.buildDefault(), mode);
    // Clock source and PRBS pattern default to BACKPLANE_TDM_BUS and PRBS15 when unbound.
    clockSourceModel.bind(new ListValueModel(SyncClockSource.SYNC_CLOCK_SOURCE), scopeGroup.bind(Attributes2.CLOCK_SOURCE, SyncClockSource.BACKPLANE_TDM_BUS));
    prbsPatternModel.bind(new ListValueModel(PrbsPattern.PRBS_PATTERN), scopeGroup.bind(Attributes2.PRBS_PATTERN, PrbsPattern.PRBS15));

    // The same constant 4 is given to the scope list and to every status selector.
    ConstantValue size = new ConstantValue(4);
    CompositeList scopeList = new CompositeList(scopeGroup.bind(columnKeys, columnKeys), size);
    // Decides between two status sources and one, both for the model here and for the status
    // columns added further down.
    boolean isProtected = context.getScope().getType().isProtected();
    if (isProtected)
    {
      RowSource statusA = EventOIDSelector.create(size, new AlarmList(context.getPrimary()), EventOidTable2.DEFAULT, EventOIDSelector.PRIMARY_STATUS);
      RowSource statusB = EventOIDSelector.create(size, new AlarmList(context.getSecondary()), EventOidTable2.DEFAULT, EventOIDSelector.SECONDARY_STATUS);
      tableModel = new TableModelAdapter(new CompositeModel(scopeList, statusA, statusB));
    }
    else
    {
      RowSource alarmList = EventOIDSelector.create(size, new AlarmList(context.getPrimary()), EventOidTable2.DEFAULT, EventOIDSelector.STATUS);
      tableModel = new TableModelAdapter(new CompositeModel(scopeList, alarmList));
    }

    // Edits in the Line column go to ChangeHandler.
    tableModel.setHandler(lockedFlag, new ChangeHandler(this));
    tableModel.bindColumn(readOnlyFlag, Attributes2.ENCODING, EncodingType.TYPE);
    tableModel.bindColumn(hiddenFlag, Attributes2.IMPEDANCE, ImpedanceType.TYPE);

    table = new ColumnTablePanel(tableModel);

    RendererEditorColumn line = new RendererEditorColumn("Line", lockedFlag);
    line.setWidth(20, false);
    table.addColumn(line);

    TableColumnDefinition provisioned = new TableColumnDefinition("Commissioned", Attributes2.COMMISSIONED);
    provisioned.setWidth(20, false);
    table.addColumn(provisioned);

    table.addColumn(new EditableTextColumn("Name", Attributes2.NAME, true, new AcceptAllValidator()));

    // Encoding choices exclude EncodingType.NONE; the visibility built from them also governs the
    // Length column below.
    Accessor showEncoding = capabilityLogic.combineSortedAlt(mode, transform);
    Accessor encodingOp = AccessorFilters.exclude(showEncoding, EncodingType.NONE);
    Accessor encodingVisible = NotEqualFilter.create(encodingOp);
    table.addColumnAt(new ChoiceColumn("Encoding", readOnlyFlag, encodingOp), 50, encodingVisible);

    Accessor impedance = capabilityLogic.combineSorted(mode, transform);
    table.addColumnAt(new ChoiceColumn("Impedance", hiddenFlag, impedance), 50, NotEqualFilter.create(AccessorFilters.exclude(impedance, ImpedanceType.NONE)));

    // The table takes both length accessors as sources, the same ones LengthAccessor converts
    // between.
    ChangeNotifier[] lengths = new ChangeNotifier[] { sourceLength, filterLength };
    table.addSources(lengths);
    LengthAccessor conversionLength = new LengthAccessor(this, filterLength, sourceLength);
    table.addColumnAt(new RendererEditorColumn("Length", Attributes2.LENGTH, true, conversionLength),
        60, encodingVisible);

    // Status columns render TributaryStatus values through EnumSetCellRenderer and are always
    // shown (ConstantValue.TRUE).
    if (isProtected) {
      table.addColumnAt(new RenderedColumn("Primary Status", EventOIDSelector.PRIMARY_STATUS,
          new EnumSetCellRenderer(TributaryStatus.VALUES, 5)), 20, ConstantValue.TRUE);
      table.addColumnAt(new RenderedColumn("Secondary Status", EventOIDSelector.SECONDARY_STATUS,
          new EnumSetCellRenderer(TributaryStatus.VALUES, 5)), 20, ConstantValue.TRUE);
    } else {
      table.addColumnAt(new RenderedColumn("Status", EventOIDSelector.STATUS,
          new EnumSetCellRenderer(TributaryStatus.VALUES, 5)), 20, ConstantValue.TRUE);
    }

    panel.add(table.getComponent(), BorderLayout.CENTER);

    // Attached last, once the table and its columns exist, so UpdateHandler sees the finished
    // panel.
    Binder2 bleh = new Binder2();
    bleh.attach(new ChangeNotifier[] { mode, tableModel, capabilityLogic.getEngine() },
        panel, new UpdateHandler(this, bleh, capabilityLogic, mode));
  }

  public JPanel getPanel() {
    return panel;
  }

  // With no choices the cell takes the given value; otherwise a cell still holding it moves to the first choice.
  void applyChoice(List choices, int row, ColumnKey key, Object value) {
    if (choices.isEmpty()) {
      tableModel.setItem(row, key, value);
      return;
    }
    // The comparison is by identity, so only the very same value object is replaced; an equal but
    // distinct object stays.
    if (tableModel.getItem(row, key) == value) {
      tableModel.setItem(row, key, choices.get(0));
    }
  }
}

/*
 * Builds, from one scope, a network of accessors and row sources: key accessors read through a
 * ScopedPolicy, a mapped row table with three computed columns, and keyed, combined, chooser and
 * binding views stacked on it. Everything is assembled once in the constructor, in dependency
 * order, and exposed through getters, several of them under two names. The static block runs
 * before any constructor and creates the derived keys and defaults that the mapping relies on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.SdhMode;

/**
 * Builds the row sources and accessors used to view and edit the rows of a scope.
 */
public final class OpticalPathModels {

  /**
   * A boolean column key whose value is <code>true</code> for rows whose modulation is
   * {@link ModulationType#AM}.
   */
  public static final ColumnKey accessModeKey;

  /**
   * A column key for the rate, expressed in Mbps.
   */
  public static final ColumnKey sizeMbpsKey;

  /**
   * A column key for the rate, expressed in bps.
   */
  private static ColumnKey bpsKey;

  /**
   * The default value of the fallback modulation column.
   */
  private static final Record defaultMap;

  /**
   * The default values of the columns of the rows.
   */
  public static Record defaultValues;

  /**
   * Ten Attributes2 columns; defaultValues holds these plus the three derived keys, 13 entries in
   * all.
   */
  static final ColumnInfo[] columnKeys;

  private final ScopedPolicy runner;
  private final Scope source;

  private final RowSource counter;
  private final Accessor bigCountValue;
  private final Accessor modulationValue;
  private final Accessor sizeValue;
  private final Instance statusInstance;
  private final RowSource portCounter;
  private final RowSource aggregateCounter;
  private final TreeNodeWrapper selector;
  private final TableChooser chooser;
  private final FilteredItems filteredItems;
  private final Accessor selectedBinding;
  private final Accessor unselectedBinding;
  private Accessor statusValue;
  private final Accessor summaryValue;
  private final Instance frameInstance;
  private final Accessor alarmValue;
  private final RowSource chooserCounter;

  /**
   * Descends to the first non-composite scope and uses a NON_PROTECTED policy; resolveRoot is
   * evaluated twice, once for the policy and once as the source.
   */
  public OpticalPathModels(Scope pContext) {
    this(new ScopedPolicy(resolveRoot(pContext), ProtectionType.NON_PROTECTED), resolveRoot(pContext));
  }

  private static Scope resolveRoot(Scope pContext) {
    Scope scope = pContext;
    // Follows the first child of each composite node, so composite, composite, leaf ends at the
    // leaf's scope; a composite with no children fails at index 0.
    if (scope.getNode().getType().isComposite()) {
      scope = resolveRoot(scope.getChild(scope.getNode().getChildren()[0]));
    }
    return scope;
  }

  public OpticalPathModels(ScopedPolicy runner, Scope source) {
    this.runner = runner;
    this.source = source;

    // A node type without status gets ConstantValue.TRUE instead of a provider.
    statusValue = source.getNode().getType().hasStatus() ?
      ComponentStatusModel.createProvider(source, new PublishedFilter()) : ConstantValue.TRUE;
    // Keys are read with their defaults: COUNT with zero, MODULATION with ModulationType.DEFAULT,
    // and POWER with ModulationPower.DEFAULT.
    bigCountValue = this.runner.resolveKey(this.source, Attributes2.COUNT, DecimalValue.ZERO);
    sizeValue = new CompositeValue2(this.runner.resolveKey(this.source, Attributes2.MODULATION, ModulationType.DEFAULT), ModulationType.DEFAULT);
    modulationValue = this.runner.resolveKey(this.source, Attributes2.POWER, ModulationPower.DEFAULT);

    SettingsBinder mapping;
    // accessModeKey is computed by comparing the modulation column with AM; both rate keys derive
    // from RATE_COLUMN with a 1e3 factor, one through a DecimalScaler and the other through a
    // ScalingConverter.
    mapping = new SettingsBinder(runner.resolveBr(source, new AccessorFactory(this)));
    mapping.mapColumn(accessModeKey, Attributes2.MODULATION_COLUMN, new EqualityMatcher(ModulationType.AM));
    mapping.mapColumn(sizeMbpsKey, Attributes2.RATE_COLUMN, new DecimalScaler(1e3));
    mapping.mapColumn(bpsKey, Attributes2.RATE_COLUMN, new ScalingConverter(1e3));
    // Runs only with assertions on. A column added to the mapping needs a matching default in the
    // static block, and the reverse, or this check fails.
    assert hasDefaultColumns(mapping);
    // The helpers given this here and further down receive it mid-construction, so anything they
    // read from it during the constructor sees only the fields assigned above that point.
    counter = RowSourceWrapper.wrap(mapping, new PortRowMapper(this));

    // COUNT_COLUMN is keyed to bigCountValue, then POWER_COLUMN to modulationValue; customRows
    // adds MODULATION_COLUMN keyed to sizeValue, while aggregateCounter builds on keyedRows, not
    // customRows.
    RowSource keyedRows =
      RowSourceWrapper.wrapKeyedSource(
        RowSourceWrapper.wrapKeyedSource(counter, Attributes2.COUNT_COLUMN, bigCountValue),
        Attributes2.POWER_COLUMN, modulationValue);
    RowSource customRows = RowSourceWrapper.wrapKeyedSource(keyedRows, Attributes2.MODULATION_COLUMN, sizeValue);

    // customRows is paired with defaultValues and viewed at index 0.
    frameInstance = new IndexedTable(new CombinedTable(new TableRowsSource(customRows, defaultValues)), 0);

    alarmValue = new CompositeValue(new ValueOrUnknownFunction(this, customRows), customRows);

    Accessor listValue = runner.resolveList(source, new DeferredExpression(this), new ArrayList());
    // Fallback modulations are resolved from the scope with defaultMap as defaults;
    // modulationValues is built on sizeValue, with MULTIPLE put to listValue and AM to
    // fallbackItems.
    FilteredItems fallbackItems = new FilteredItems(new CombinedTable(new TableRowsSource(runner.resolveColumns(source, new ColumnInfo[]{Attributes2.FALLBACK_MODULATION}), defaultMap)), Attributes2.FALLBACK_MODULATION);
    Field2 modulationValues = new Field2(sizeValue, Arrays.asList(new ModulationType[0]));
    modulationValues.put(ModulationType.MULTIPLE, listValue);
    modulationValues.put(ModulationType.AM, fallbackItems);

    // keyedRows keyed with accessModeKey at false gets a member column over MODULATION_COLUMN from
    // modulationValues; portCounter keys that result on MEMBER_COLUMN true and pairs it with
    // defaultValues.
    aggregateCounter = new CombinedTable(new MembershipColumn(RowSourceWrapper.wrapKeyed(keyedRows, accessModeKey, BooleanExpression.toBoolean(false)), Attributes2.MODULATION_COLUMN, modulationValues, ModulationType.DEFAULT));
    portCounter = new CombinedTable(new TableRowsSource(RowSourceWrapper.wrapKeyed(aggregateCounter, MembershipColumn.MEMBER_COLUMN, BooleanExpression.toBoolean(true)), defaultValues));
    // Merges customRows with portCounter and views index 0.
    statusInstance = new IndexedTable(new CombinedTable(new MergedRows(customRows, portCounter)), 0);

    // summaryValue combines the mapped summary row with SUMMARY_MODULATION, read with MIXED as its
    // default, and a constant DEFAULT.
    Accessor summarySource = RowAccessors.of(RowSourceWrapper.wrap(counter, new SummaryRowMapper(this)));
    Accessor limit = runner.resolveKey(source, Attributes2.SUMMARY_MODULATION, ModulationType.MIXED);

    summaryValue = new Field2(summarySource, limit, new ConstantValue(ModulationType.DEFAULT));

    // The four state columns are fetched directly from the scope, not through the policy, and
    // sorted over their own columns.
    RowSource rows = this.source.fetchMany(new ColumnInfo[]{Attributes2.PORT_STATE, Attributes2.LINK_STATE, Attributes2.SIGNAL_STATE, Attributes2.ADMIN_STATE});

    chooserCounter = new TableChooser(summarySource, rows, new ColumnSortState(new ColumnList(rows.getColumns())));

    // selector is built on sizeValue restricted to MULTIPLE and AM; chooser combines it with
    // portCounter and statusInstance, and both bindings and filteredItems read from chooser.
    selector = new TreeNodeWrapper(new ModulationFilter(sizeValue, new ModulationType[]{ModulationType.MULTIPLE, ModulationType.AM}));
    chooser = new TableChooser(selector, portCounter, statusInstance);

    selectedBinding = ModelBinding2.createIndexedBinding(chooser, Attributes2.MODULATION_COLUMN, null);
    unselectedBinding = ModelBinding2.createCheckedBinding(chooser, Attributes2.MODULATION_COLUMN, null);
    filteredItems = new FilteredItems(chooser, Attributes2.SETTING_COLUMN);
  }

  /**
   * Puts the specified key/value pair in a map, enforcing integrity at the call site.
   *
   * @param toAdd the map to add to
   * @param key   a non-null key
   * @param value a non-null value
   */
  private static void putChecked(Map toAdd, ColumnKey key, Object value) {
    // These checks run only with assertions enabled; otherwise a null key or value is stored as
    // given.
    assert (key != null);
    assert (value != null);
    toAdd.put(key, value);
  }

  /**
   * Returns <code>true</code> if the columns of the mapping, apart from the row index, are the
   * columns of {@link #defaultValues}.
   */
  private static boolean hasDefaultColumns(SettingsBinder mapping) {
    // The set comparison ignores order and duplicates; ROW_INDEX is dropped first because
    // defaultValues has no entry for it.
    HashSet columns = new HashSet(Arrays.asList(mapping.getColumns()));
    columns.remove(RowSource.ROW_INDEX);
    return columns.equals(new HashSet(Arrays.asList(defaultValues.getColumns())));
  }

  /**
   * Several getters share fields: getSizeMbps and getFrequency both return bigCountValue, and
   * getCapacity, getModulation and getMode all return sizeValue.
   */
  public RowSource getAccessMode() {
    return counter;
  }

  public Accessor getSizeMbps() {
    return bigCountValue;
  }

  public Accessor getCapacity() {
    return sizeValue;
  }

  public Accessor getBitrate() {
    return modulationValue;
  }

  public Instance getStatusView() {
    return statusInstance;
  }

  public Instance getControlView() {
    return frameInstance;
  }

  public RowSource getRawOutput() {
    return aggregateCounter;
  }

  public RowSource getFilteredOutput() {
    return portCounter;
  }

  public RowSource getCombinedOutput() {
    return chooser;
  }

  public Accessor getPrimaryLabel() {
    return selectedBinding;
  }

  public Accessor getSecondaryLabel() {
    return unselectedBinding;
  }

  public Accessor getTertiaryLabel() {
    return filteredItems;
  }

  public Accessor getFrameView() {
    return selector;
  }

  public Accessor getPortView() {
    return statusValue;
  }

  public Accessor getSummaryView() {
    return summaryValue;
  }

  public Accessor getAlarmView() {
    return alarmValue;
  }

  public RowSource getStateOutput() {
    return chooserCounter;
  }

  // The names the link editor (LinkEditorSections, ModemStatusUpdater) calls the models above by.
  public Accessor getFrequency() {
    return bigCountValue;
  }

  public Accessor getModulation() {
    return sizeValue;
  }

  public Accessor getMode() {
    return sizeValue;
  }

  public Accessor getPower() {
    return modulationValue;
  }

  public Instance getDataRateInstance() {
    return statusInstance;
  }

  public Instance getPlacementInstance() {
    return frameInstance;
  }

  public Accessor getControlAccessor() {
    return statusValue;
  }

  /** The modulations the link uses. */
  public RowSource getLinkModulations() {
    return portCounter;
  }

  /** Every modulation, with its member (selected) column. */
  public RowSource getModulationSource() {
    return aggregateCounter;
  }

  public Accessor getReferenceModulation() {
    return selectedBinding;
  }

  static {
    columnKeys = new ColumnInfo[]{Attributes2.COUNT_COLUMN, Attributes2.MODULATION_COLUMN, Attributes2.POWER_COLUMN, Attributes2.VALUE_COLUMN, Attributes2.ENABLED_COLUMN, Attributes2.SETTING_COLUMN, Attributes2.SDH_MODE_COLUMN, Attributes2.RATE_COLUMN, Attributes2.SELECTED_COLUMN, Attributes2.DESCRIPTION_COLUMN};
    // The keys must exist before putChecked runs below and before any instance maps columns under
    // them.
    accessModeKey = new SimpleColumnKey("RAC6X AM", false);
    sizeMbpsKey = new SimpleColumnKey("Size Mbps", false);
    bpsKey = new SimpleColumnKey("bps", false);

    Map temp;
    // temp is created inside the first call; every value must be non-null for putChecked.
    putChecked(temp = new HashMap(), accessModeKey, BooleanExpression.toBoolean(false));
    putChecked(temp, Attributes2.COUNT_COLUMN, DecimalValue.ZERO);
    putChecked(temp, Attributes2.MODULATION_COLUMN, ModulationType.DEFAULT);
    putChecked(temp, Attributes2.POWER_COLUMN, ModulationPower.DEFAULT);
    putChecked(temp, Attributes2.SETTING_COLUMN, DecimalValue.ZERO);
    putChecked(temp, Attributes2.SDH_MODE_COLUMN, SdhMode.DEFAULT);
    putChecked(temp, Attributes2.RATE_COLUMN, DecimalValue.ZERO);
    putChecked(temp, sizeMbpsKey, DecimalValue.ZERO);
    putChecked(temp, bpsKey, DecimalValue.ZERO);
    putChecked(temp, Attributes2.VALUE_COLUMN, DecimalValue.ZERO);
    putChecked(temp, Attributes2.ENABLED_COLUMN, BooleanExpression.toBoolean(false));
    putChecked(temp, Attributes2.SELECTED_COLUMN, BooleanExpression.toBoolean(false));
    putChecked(temp, Attributes2.DESCRIPTION_COLUMN, "");
    defaultValues = new Record(temp);

    // Sole default for fallbackItems, whose only column is FALLBACK_MODULATION.
    defaultMap = new Record(Attributes2.FALLBACK_MODULATION, ModulationType.DEFAULT);
    new ModelRegistration();
  }

  // Set after the static block, which creates the keys they name.
  /** The Ethernet rate column (Mbps) of the rows. */
  public static final ColumnKey ETH_BANDWIDTH = sizeMbpsKey;

  /** True for the AM rows, whose modulations can be chosen. */
  public static final ColumnKey MODULATIONS_EDITABLE = accessModeKey;
}

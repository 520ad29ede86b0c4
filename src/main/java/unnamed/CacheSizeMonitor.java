/*
 * Builds a table of capacity rows from a scope and sums their maximum capacities for a selection.
 * buildStore fetches the rows and binds four setting columns, create wraps that store with a
 * terminal model, and the constructor reads any RowSource into a map keyed by capacity id. The
 * sums and the over-capacity test depend on the selection's availability and activity at the time
 * of the call.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CacheSizeMonitor {
  /**
   * Key used to index rows in entries, so rows sharing a capacity id collapse into one entry.
   */
  private static ColumnKey capacityKey = Attributes2.CAPACITY_ID;
  public static final ColumnKey primaryInput = new SimpleColumnKey(false);
  private static ColumnKey secondaryInput = new SimpleColumnKey(false);
  public static final ColumnKey tertiaryInput = new SimpleColumnKey(false);
  private static ColumnKey quaternaryInput = new SimpleColumnKey(false);
  private final Map entries = new HashMap();
  private final ModelEntry selection;

  public CacheSizeMonitor(RowSource store, SelectableSource selectable) {
    this.selection = selectable.getSelection();
    for (int i = 0; i < store.getRowCount(); i++) {
      IndexedTable row = new IndexedTable(store, i);
      // With duplicate ids the later row replaces the earlier one in the map.
      this.entries.put(row.getValueAt(capacityKey), new ModulationCapacity(row));
    }
  }

  public static Accessor create(Scope scope) {
    RowSource store = buildStore(scope);
    TerminalModel iterable = new TerminalModel(scope);
    return new CompositeValue(new StoreBinding(store, iterable), store, iterable);
  }

  public static RowSource buildStore(Scope scope) {
    // Fetches at most 5000 rows of the six listed capacity and modulation columns under the
    // CAPACITY base scope.
    SettingsBinder store = new SettingsBinder(scope.withBaseScope(wmt.common.framework.ComponentContext.CAPACITY).fetchManyLimit(5000, new ColumnInfo[]{Attributes2.CAPACITY_ID, Attributes2.MAX_CAPACITY, Attributes2.PRIMARY_CAPACITY, Attributes2.SECONDARY_CAPACITY, Attributes2.PRIMARY_MODULATION, Attributes2.SECONDARY_MODULATION}));
    // Each addColumn ties a key to a fetched attribute and a setting type; the two capacity keys
    // use the modem capacity setting and the two modulation keys the modulation setting.
    store.addColumn(primaryInput, Attributes2.PRIMARY_CAPACITY, ModemCapacity.MODEM_CAPACITY_SETTING);
    store.addColumn(secondaryInput, Attributes2.SECONDARY_CAPACITY, ModemCapacity.MODEM_CAPACITY_SETTING);
    store.addColumn(tertiaryInput, Attributes2.PRIMARY_MODULATION, ModulationType.MODULATION_SETTING);
    store.addColumn(quaternaryInput, Attributes2.SECONDARY_MODULATION, ModulationType.MODULATION_SETTING);
    return store;
  }

  public final long getTotalCapacity() {
    if (!this.selection.isAvailable()) {
      // An unavailable selection reports the largest long instead of a sum.
      return Long.MAX_VALUE;
    }
    int capacity = 0;
    for (ModulationCapacity monitor : (Collection<ModulationCapacity>) this.entries.values()) {
      // The running total is narrowed to int after each addition, so the result stays within int
      // range and wraps past Integer.MAX_VALUE.
      capacity = (int) (((long) capacity) + monitor._maxCapacity.longValue());
    }
    return (long) capacity;
  }

  public final boolean isOverCapacity() {
    // An inactive or unavailable selection counts as over capacity.
    if (!this.selection.isActive() || !this.selection.isAvailable()) {
      return true;
    }
    // Over capacity means a total of 21 or more: entries of 10 and 11 give 21 and return true,
    // while entries of 10 and 10 give 20 and return false.
    if (21 <= getCapacity()) {
      return true;
    }
    return false;
  }

  private int getCapacity() {
    if (!this.selection.isAvailable()) {
      return Integer.MAX_VALUE;
    }
    int capacity = 0;
    for (ModulationCapacity monitor : (Collection<ModulationCapacity>) this.entries.values()) {
      // Sums each entry's maximum as an int; an empty map gives 0.
      capacity += monitor._maxCapacity.intValue();
    }
    return capacity;
  }
}

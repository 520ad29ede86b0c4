/*
 * Computes one allocation per row of a RowSource and returns them in row order as a List of boxed
 * values converted by the currently selected PriceFormatter. The maximum allocation and the active
 * count are looked up from the monitor, keyed by outputA's current value, and both default to
 * zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class AllocationFunction implements Evaluator {

  private RowSource items;
  private ProtectionDiagnostics context;

  AllocationFunction(final ProtectionDiagnostics abi, final RowSource ay) {
    this.context = abi;
    this.items = ay;
  }

  public final Object evaluate(final Accessor[] args) {
    DecimalValue rawLimit = (DecimalValue) this.context.monitor.lookup(Attributes2.MAX_ALLOCATION, DecimalValue.ZERO, new Object[]{this.context.outputA.getValue()});
    DecimalValue rawActiveCount = (DecimalValue) this.context.monitor.lookup(Attributes2.ACTIVE_COUNT, DecimalValue.ZERO, new Object[]{this.context.outputA.getValue()});
    final PriceFormatter unit = (PriceFormatter) this.context.selector.getValue();

    // The first pass sums the cacheKey column, so each row can then be given the total of all the
    // other rows.
    int limit = 0;
    for (int i = 0; i < this.items.getRowCount(); i++) {
      final DecimalValue rawLimitValue = (DecimalValue) this.items.getValueAt(i, ProtectionDiagnostics.cacheKey);
      final int limitValue = rawLimitValue.intValue();
      limit += limitValue;
    }

    final List returnValue = new ArrayList();

    for (int i = 0; i < this.items.getRowCount(); i++) {
      final int toolsValue = limit - ((DecimalValue) this.items.getValueAt(i, ProtectionDiagnostics.cacheKey)).intValue();
      // Example: rows of 3 and 5, maximum 10, active count 6. The sum is 8. Row 0 gets min(6,
      // 10-5) = 5 and row 1 gets min(6, 10-3) = 6.
      final int allocated = Math.min(rawActiveCount.intValue(), rawLimit.intValue() - toolsValue);
      returnValue.add(PluginListPanel.boxLong(unit.convert(allocated)));
    }
    return returnValue;
  }

}

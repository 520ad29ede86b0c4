package unnamed;

import javax.swing.table.TableModel;

/**
 * Creates a table model for a range value.
 */
final class TableModelFactory implements TableModelProvider {

  TableModelFactory(CircuitBundlePanel panel) {
  }

  /**
   * Creates the table model
   */
  public final TableModel getTableModel(Object value) {
    // value must be an IntRange. A new model is made on every call.
    IntRange rate = (IntRange) value;
    return new RangeTableModel(rate);
  }
}

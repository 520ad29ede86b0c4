package unnamed;

import wmt.common.framework.VcSet;

/**
 * A component factory which uses the {@link PropertyKeys#VALID_SLOT}
 * column of a table
 */
final class FrameLookup implements ComponentFactory {

  /**
   * Returns the {@link PropertyKeys#VALID_SLOT} value for the given row
   *
   * @param table a non-null RowSource
   * @param row   a row of the table
   * @return valid slot cell value
   */
  public final VcSet create(RowSource table, int row) {
    // The VALID_SLOT cell must hold a VcSet, or the cast throws ClassCastException.
    return (VcSet) table.getValueAt(row, PropertyKeys.VALID_SLOT);
  }
}

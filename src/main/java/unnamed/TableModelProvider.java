/*
 * Supplies a Swing TableModel for a given source object.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface TableModelProvider
{
    public abstract TableModel getTableModel(Object source);
}

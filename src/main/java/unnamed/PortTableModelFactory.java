/*
 * Builds a SplitPortTableModel for each range, which arrives as a plain Object and must be an
 * IntRange.
 */
package unnamed;

import javax.swing.table.TableModel;

final class PortTableModelFactory implements TableModelProvider
{
    /**
        Creates tables that render port configuration parameters.
     */
    PortTableModelFactory(
        CircuitBundlePanel panel)
    {
    }


    public final TableModel getTableModel(Object range)
    {
        return new SplitPortTableModel((IntRange)range);
    }
}

package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * Base class for table models.
 */
public abstract class BaseTableModel extends AbstractTableModel {}

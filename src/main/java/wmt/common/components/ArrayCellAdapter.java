/*
 * Read-only cell accessor over a LicenseTableModel. Reads go to the model's table field through
 * getValueAt, writes are dropped, and every cell reports as not editable.
 */
package wmt.common.components;

final class ArrayCellAdapter
		implements CellAccessor
{
	public final Object getCellValue(int row, int column)
	{
		return table.table.getValueAt(row, column);
	}

	/**
	 * The value is discarded, which matches isCellEditable always returning false.
	 */
	public final void setCellValue(Object obj, int row, int column)
	{
	}

	public final boolean isCellEditable(int row, int column)
	{
		return false;
	}

	private ArrayCellAdapter(LicenseTableModel licensetablemodel, byte byte0)
	{
		table = licensetablemodel;
	}

	ArrayCellAdapter(LicenseTableModel licensetablemodel)
	{
		this(licensetablemodel, (byte) 0);
	}

	private LicenseTableModel table;
}

/*
 * Forwards cell reads and writes unchanged to an InterfaceTablePanel. Cells whose second index is
 * 0 are read-only, and all others are editable.
 */
package wmt.common.components;

final class DelegatingPropertyModel implements CellAccessor
{
	public Object getCellValue(int port, int row)
	{
		return delegate.valueAt(port, row);
	}

	public void setCellValue(Object value, int port, int row)
	{
		delegate.setValueAt(value, port, row);
	}

	public boolean isCellEditable(int port, int row)
	{
		return row != 0;
	}

	DelegatingPropertyModel(InterfaceTablePanel delegate)
	{
		this.delegate = delegate;
	}

	private InterfaceTablePanel delegate;
}

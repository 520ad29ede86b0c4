/*
 * Adapts an ActionTableModel to the cell accessor interface. Reads return its action value; any
 * write runs performAction and discards the written value, row and column.
 */
package wmt.common.components;

final class ActionPropertyModel implements CellAccessor
{
	ActionPropertyModel(ActionTableModel model)
	{
		this.model = model;
	}

	public Object getCellValue(final int rowNumber, final int port)
	{
		return this.model.getActionValue(rowNumber, port);
	}

	public void setCellValue(Object object, int rowNumber, int port)
	{
		this.model.performAction();
	}

	public boolean isCellEditable(int row, int column)
	{
		return true;
	}

	private ActionTableModel model;
}

package wmt.common.components;

final class ActionPropertyModel implements PropertyModel
{
	ActionPropertyModel(ActionTableModel model)
	{
		this.model = model;
	}

	public Object getValue(final int rowNumber, final int port)
	{
		return this.model.getActionValue(rowNumber, port);
	}

	public void setValue(Object object, int rowNumber, int port)
	{
		// The value and cell are ignored; any edit just triggers the model's action.
		this.model.performAction();
	}

	public boolean isEditable(int row, int column)
	{
		return true;
	}

	private ActionTableModel model;
}

package unnamed;

final class ComboCellEditorDelegate extends ChoiceCellEditor.Delegate
{
	private Object value;
	private ValidatedField binding;
	private ChoiceCellEditor owner;

	ComboCellEditorDelegate(ChoiceCellEditor owner, ValidatedField binding)
	{
		// The delegate base is an inner class of the editor, so the super call must be qualified
		// by the owner.
		owner.super();
		this.owner = owner;
		this.binding = binding;
	}

	public final void setValue(Object value)
	{
		// A null value leaves both the remembered value and the field text unchanged.
		if (value != null)
		{
			this.value = value;
			binding.setText(owner.converter.getLabel(value));
		}
	}

	public final Object getCellEditorValue()
	{
		// Combines the last non-null value with the field's validated text.
		return owner.converter.getAttribute(this.value, binding.getValidText());
	}
}

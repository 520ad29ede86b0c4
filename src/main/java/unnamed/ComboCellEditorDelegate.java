package unnamed;

import javax.swing.DefaultCellEditor;

final class ComboCellEditorDelegate extends DefaultCellEditor.EditorDelegate
{
	private Object value;
	private ValidatedField binding;
	private ValidatedFieldCellEditor owner;

	ComboCellEditorDelegate(ValidatedFieldCellEditor owner, ValidatedField binding)
	{
		// EditorDelegate is an inner class of DefaultCellEditor, so the super call must be
		// qualified by the owner.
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
			binding.setText(owner.converter.toText(value));
		}
	}

	public final Object getCellEditorValue()
	{
		// Combines the last non-null value with the field's validated text.
		return owner.converter.fromText(this.value, binding.getValidText());
	}
}

package unnamed;

import javax.swing.DefaultCellEditor;

final class ObjectEditorDelegate extends DefaultCellEditor.EditorDelegate {


	private TextCellEditor2 owner;
	ObjectEditorDelegate(TextCellEditor2 owner)
	{
		owner.super();
		this.owner = owner;
	}

	public final void setValue(Object value)
	{
		// Values that are not RemoteService, including null, leave the editor unchanged.
		if (value instanceof RemoteService)
			this.owner.editor.setService((RemoteService)value);
	}

	public final Object getCellEditorValue()
	{
		// Pending text is committed first, so the returned service reflects the latest edit.
		this.owner.editor.commitEdit();
		return this.owner.editor.getService();
	}
}

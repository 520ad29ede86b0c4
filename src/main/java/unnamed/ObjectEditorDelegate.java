/*
 * Connects an IP address cell editor's field to the cell value: remote service values are loaded
 * into the field, and the edited address is read back out.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

final class ObjectEditorDelegate extends IpAddressCellEditor.Delegate {


	private IpAddressCellEditor owner;
	ObjectEditorDelegate(IpAddressCellEditor owner)
	{
		// The inner Delegate class needs an enclosing editor instance, hence the qualified super
		// call.
		owner.super();
		this.owner = owner;
	}

	public final void setValue(Object value)
	{
		// Values of any other type leave the field as it was.
		if (value instanceof RemoteService)
			this.owner.editor.setAddress((RemoteService)value);
	}

	public final Object getCellEditorValue()
	{
		// The text is validated before the address is read.
		IpAddressField.validateText(this.owner.editor);
		return this.owner.editor.getAddress();
	}
}

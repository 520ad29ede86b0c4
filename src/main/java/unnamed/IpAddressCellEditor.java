package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * An IP address cell: the field takes the cell's address (ObjectEditorDelegate), and an address that
 * does not parse or that the condition refuses is not taken.
 */
public final class IpAddressCellEditor extends DefaultCellEditor
{
	final IpAddressField editor;
	private final AddressCondition condition;

	IpAddressCellEditor(AddressCondition condition)
	{
		super(new IpAddressField(condition));
		this.editor = (IpAddressField) getComponent();
		this.condition = condition;
		this.editor.removeActionListener(this.delegate);
		this.delegate = new ObjectEditorDelegate(this);
		this.editor.addActionListener(this.delegate);
	}

	public final boolean stopCellEditing()
	{
		String text = this.editor.getText().trim();
		if (!RemoteService.isValid(text) || !this.condition.matches(new RemoteService(text)))
			return false;
		return super.stopCellEditing();
	}

	/** The editor's delegate: an inner class of this editor, so its delegate can be a class of its own. */
	class Delegate extends EditorDelegate
	{
	}
}

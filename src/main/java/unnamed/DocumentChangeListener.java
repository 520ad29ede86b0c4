package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Insertions, removals and attribute changes all lead to the same handler call, so the field
 * reacts to each alike.
 */
final class DocumentChangeListener implements DocumentListener
{
	private IpAddressField handler;
	
	DocumentChangeListener(IpAddressField handler)
    {
		this.handler = handler;
	}

	public void insertUpdate(DocumentEvent event)
    {
		IpAddressField.access$700(handler);
	}

	public void removeUpdate(DocumentEvent event)
    {
		IpAddressField.access$700(handler);
	}

	public void changedUpdate(DocumentEvent event)
    {
		IpAddressField.access$700(handler);
	}
}

/*
 * Revalidates the IP address field on every document change, whether insert, remove or attribute
 * change, by calling IpAddressField.validateText; the event details are not used.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener implements DocumentListener
{
	private IpAddressField handler;
	
	DocumentChangeListener(IpAddressField handler)
    {
		this.handler = handler;
	}

	public void insertUpdate(DocumentEvent event)
    {
		IpAddressField.validateText(handler);
	}

	public void removeUpdate(DocumentEvent event)
    {
		IpAddressField.validateText(handler);
	}

	public void changedUpdate(DocumentEvent event)
    {
		IpAddressField.validateText(handler);
	}
}

/*
 * Focus listener for an IP address field: gaining focus selects the first segment, and losing
 * focus calls the field's onEditStart.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SegmentFocusHandler implements FocusListener
{
	private IpAddressField handler;
	
	SegmentFocusHandler(IpAddressField handler)
    {
		this.handler = handler;
	}

	public void focusGained(FocusEvent event)
    {
    	handler.selectFirstSegment();
    }

	public void focusLost(FocusEvent event)
    {
    	handler.onEditStart();
    }
}

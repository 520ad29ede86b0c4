/*
 * Sends component resize and move events and focus gains to OverlayPanel.relayout for its owner;
 * shown and hidden events are ignored. One instance can be registered as both a component listener
 * and a focus listener.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ResizeFocusListener extends FocusAdapter implements ComponentListener 
{
	private OverlayPanel owner;
	
	ResizeFocusListener(OverlayPanel owner) {
		this.owner = owner;
	}
	
	public final void componentResized(ComponentEvent event) {
		OverlayPanel.relayout(this.owner);
	}

	public final void componentMoved(ComponentEvent event) {
		OverlayPanel.relayout(this.owner);
	}

	public final void componentShown(ComponentEvent event) {
	}

	public final void componentHidden(ComponentEvent event) {
	}
	
	public final void focusGained(FocusEvent event) {
		OverlayPanel.relayout(this.owner);
	}
}

package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Synchronizes the state of the text field with active state of the edit item.
 * 
 * @see LimitedTextField
 *
 */
final class FocusHandler implements FocusListener {

	private LimitedTextField owner;

	/**
	 * Sets the source.
	 */
	FocusHandler(LimitedTextField source) {
		this.owner = source;
	}

	/* inherited */
	public final void focusGained(FocusEvent e) {
		owner.activate();
	}

	/* inherited */
	public final void focusLost(FocusEvent e) {
		owner.deactivate();
	}

}

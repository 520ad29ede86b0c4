/*
 * Ties a ValidatedField to keyboard focus: gaining focus re-runs its validation, and losing focus
 * commits its value.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusRefreshListener implements FocusListener {

	private ValidatedField owner;
	
	FocusRefreshListener(ValidatedField owner) {
		this.owner = owner;
	}
	
	/* inherited */
	public final void focusGained(FocusEvent e) {
		owner.validate();
	}

	/* inherited */
	public final void focusLost(FocusEvent e) {
		owner.commit();
	}
}

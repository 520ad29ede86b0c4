package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listens to the application keys and updates
 * the modified state of the text field.
 * 
 */
final class KeyNavigationHandler extends KeyAdapter {
	
	private LimitedTextField owner;

	/**
	 * Sets the source.
	 */
	KeyNavigationHandler(LimitedTextField source) {
		this.owner = source;
	}

	/* inherited */
	public final void keyReleased(KeyEvent ke) {
		int id = ke.getKeyCode();
		// Reset on every key release, so any other key clears it.
		owner.enterPressed = id == KeyEvent.VK_ENTER;
		boolean listMove = id == KeyEvent.VK_DOWN || id == KeyEvent.VK_UP;
		boolean apply = owner.modified || owner.enterPressed;
		
		// Up and down always discard, even when the field is modified. Other keys apply only when
		// modified or on Enter.
		if (apply && !listMove) {
			owner.navigator.apply();
		}
		else {
			owner.navigator.discard();
		}
	}
}

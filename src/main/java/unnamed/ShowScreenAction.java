/*
 * Named "ShowScreen" action bound to a required component key. Each event it passes on is replaced
 * by a ShowScreenEvent carrying the original source, the event id and that key.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ShowScreenAction extends NamedAction {
	private final ComponentKey key;
	private static boolean assertionsDisabled;
	private static Class ownClass;

	static {
		Class c1 = ShowScreenAction.ownClass;
		if (c1 == null) {
			c1 = new ShowScreenAction[0].getClass().getComponentType();
			ownClass = c1;
		}
		assertionsDisabled = !c1.desiredAssertionStatus();
	}

	public ShowScreenAction(ActionEventDispatcher dispatcher, ComponentKey key, String name, String text,
			String tooltip, int flags) {
		super(dispatcher, "ShowScreen", name, text, tooltip, flags);
		// A null key fails here only when assertions are enabled for this class.
		if (!assertionsDisabled && key == null) {
			throw new AssertionError();
		}
		this.key = key;
	}

	protected final ActionEvent copyEvent(ActionEvent event) {
		return new ShowScreenEvent(event.getSource(), event.getID(), this.key);
	}
}

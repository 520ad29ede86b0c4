/*
 * Keeps registered lifecycle items in a synchronized Vector and gives each the one shared adapter
 * as its event handler.
 */
package wmt.common.framework;

import java.util.List;
import java.util.Vector;

/**
 * Registry
 * 
 */
public final class ListenerRegistry {
	
	List items = new Vector();
	private EventHandler listener = new ListenerAdapter(this);

	public final void addListener(ComponentLifecycle item) {
		items.add(item);
		item.setListener(listener);
	}
}

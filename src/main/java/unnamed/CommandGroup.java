package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts multiple event into a single event.
 */
public final class CommandGroup implements ChangeNotifier {
	
	/**
	 * The group counts as active while history holds at least one command.
	 */
	private ListenerList history = new ListenerList();
	private final Callback proxy = new CommandProxy(this);
	
	private List children = new ArrayList();
	
	public CommandGroup() {
	}
	
	/**
	 * Appends this command to the start of the stream.
	 * @param command The command to add.
	 */
	public final void addListener(Callback command) {
		insert(0, command);
	}
	
	/**
	 * Only the first command into an empty history makes every child receive the proxy, so
	 * children see one open per activity span.
	 */
	private void insert(int index, Callback command) {
		if (!isActive()) {
			// Broadcast open
			for (Iterator i = children.iterator(); i.hasNext();) {
				ChangeNotifier n = (ChangeNotifier) i.next();
				n.addListener(proxy);
					
			}
		}
		history.add(index, command);
	}
	
	/**
	 * Appends this command to the end of the stream.
	 * @param command The instruction to append.
	 */
	public final void append(Callback command) {
		insert(history.size(), command);
	}
	
	/**
	 * Children receive remove(proxy) only once history becomes empty after this removal.
	 */
	public final void removeListener(Callback command) {
		history.remove(command);
		if (!isActive()) {
			// Broadcast close
			for (Iterator i = children.iterator(); i.hasNext();) {
				ChangeNotifier n = (ChangeNotifier) i.next();
				n.removeListener(proxy);
			}
		}
	}
	
	/** Runs every command of the stream (CommandProxy: one of the children changed). */
	final void fire() {
		history.fire(new ListenerInvoker());
	}

	public final boolean isActive() {
		return (history.size() != 0);
	}
	
	/**
	 * Adds a command receiver to the children.
	 * 
	 * @param receiver The receiver to add.
	 */
	public final void addChild(ChangeNotifier receiver) {
		// A child added while the group is active gets the proxy at once, matching the children
		// already open.
		if (isActive()) {
			receiver.addListener(proxy);
		}
		children.add(receiver);
	}
	
	public final void clear() {
		// This empties history directly, so children holding the proxy get a close broadcast here.
		boolean wasActive = isActive();
		history = new ListenerList();
		if (wasActive) {
			for (Iterator i = children.iterator(); i.hasNext();) {
				ChangeNotifier n = (ChangeNotifier) i.next();
				n.removeListener(proxy);
			}
		}
	}
}

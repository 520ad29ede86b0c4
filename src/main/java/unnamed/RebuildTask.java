/*
 * Runnable that first prepares its Binder2, then binds the stored notifiers, component and
 * callback through the static bindComponents.
 */
package unnamed;

import javax.swing.JComponent;

final class RebuildTask implements Runnable {

	private Binder2 owner;
	private ChangeNotifier[] items;
	private JComponent component;
	private Callback action;
	
	/**
	 * Creates the rebuild task.
	 */
	RebuildTask(
			Binder2 owner, 
			ChangeNotifier[] items, 
			JComponent component, 
			Callback action)
	{
		this.owner = owner;
		this.items = items;
		this.component = component;
		this.action = action;
	}
	
	/* inherited */
	public final void run() {
		// Runs before binding on every call, so each rebuild starts from a prepared owner.
		owner.prepare();
		Binder2.bindComponents(owner, items, component, action);
	}
}

/*
 * Rebinds the owning Binder2 when the listened component's showing state flips.
 */
package unnamed;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

final class HierarchyRefreshListener implements HierarchyListener {

	private Binder2 owner;
	
	HierarchyRefreshListener(Binder2 owner) {
		this.owner = owner;
	}
	
	/* inherited */
	public final void hierarchyChanged(HierarchyEvent e) {
		// The SHOWING_CHANGED mask lets other hierarchy changes pass without a rebind.
		if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 )
			owner.rebind();
	}
}

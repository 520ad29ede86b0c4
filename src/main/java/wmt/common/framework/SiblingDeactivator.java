package wmt.common.framework;

import java.util.List;

/**
 * <code>SiblingDeactivator</code> deactivates, when the visited item is not standalone,
 * every other non-standalone item of the same group.
 *
 */
final class SiblingDeactivator implements ItemVisitor {
	
    private ItemGroup container;

    public SiblingDeactivator(ItemGroup container) {
        this.container = container;
    }

    public final void visit(ToggleItem item) {
        if(!item.isStandalone()) {
            // Every entry in items must be a ToggleItem, or the cast fails. Standalone items and
            // the visited item itself are never deactivated.
            for(ToggleItem curr : (List<ToggleItem>) this.container.items) {
                if(curr != item && !curr.isStandalone())
                    curr.deactivate();
            }
        }
    }
}

/*
 * Hierarchy bounds listener that, whenever an ancestor moves or is resized, recomputes the popup's
 * bounds through PopupController.refreshBounds, reading the controller's popup field at event
 * time.
 */
package unnamed;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

final class OwnerBoundsListener implements HierarchyBoundsListener
{

    public final void ancestorMoved(HierarchyEvent hierarchyevent)
    {
        PopupController.refreshBounds(owner, owner.popup);
    }

    public final void ancestorResized(HierarchyEvent hierarchyevent)
    {
        PopupController.refreshBounds(owner, owner.popup);
    }

    OwnerBoundsListener(PopupController popupcontroller)
    {
        owner = popupcontroller;
    }

    private PopupController owner;
}

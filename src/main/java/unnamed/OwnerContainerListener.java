package unnamed;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Adds and removes listeners as child components are added and removed.
 */
final class OwnerContainerListener implements ContainerListener {
    private FloatingTextEditor owner;

    OwnerContainerListener(FloatingTextEditor editor) {
        owner = editor;
    }

    /**
     * Keeps listeners in step with the children: each added child gets them, and each removed
     * child loses them.
     */
    public void componentAdded(ContainerEvent e) {
        FloatingTextEditor.addListeners(owner, e.getChild());
    }

    public void componentRemoved(ContainerEvent e) {
        owner.removeListeners(e.getChild());
    }
}

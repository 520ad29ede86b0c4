package unnamed;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Chains the visibility of one component to another's under a lock: the second (a part of the
 * first) is shown while the lock's value is true. It is the program's VisibilityBinder bound on the
 * first, so it follows the lock only while the first shows and lets go of it when the panel is dropped.
 */
public final class LockedVisibilityChainer {
    /** The leader is a module panel's component (a JComponent, as every ComponentHost2 gives). */
    public LockedVisibilityChainer(Accessor lock, Component leader, Component follower) {
        new VisibilityBinder(lock, (JComponent) leader, (JComponent) follower);
    }
}

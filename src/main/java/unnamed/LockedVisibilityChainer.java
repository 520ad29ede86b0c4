package unnamed;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Chains the visibility of one component to another's under a lock: the second is shown only while
 * the first is shown and the lock's value is true. Bound through a Binder2 on the first, as the
 * program's other visibility binders are, it follows the lock only while the first shows (and so
 * lets go of the lock when the panel is dropped), and again each time the first is shown.
 */
public final class LockedVisibilityChainer implements Callback {
    private final Accessor lock;
    private final Component leader;
    private final Component follower;

    /** The leader is a module panel's component (a JComponent, as every ComponentHost2 gives). */
    public LockedVisibilityChainer(Accessor lock, Component leader, Component follower) {
        this.lock = lock;
        this.leader = leader;
        this.follower = follower;
        new Binder2().bind(lock, (JComponent) leader, this);
    }

    public void run() {
        follower.setVisible(leader.isVisible() && lock.hasOutput() && Boolean.TRUE.equals(lock.getValue()));
    }
}

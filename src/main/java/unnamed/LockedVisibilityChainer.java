package unnamed;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Chains the visibility of one component to another's under a lock: the second is shown only while
 * the first is shown and the lock's value is true; it follows each change of either.
 */
public final class LockedVisibilityChainer implements Callback {
    private final Accessor lock;
    private final Component leader;
    private final Component follower;

    public LockedVisibilityChainer(Accessor lock, Component leader, Component follower) {
        this.lock = lock;
        this.leader = leader;
        this.follower = follower;
        lock.addListener(this);
        leader.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                run();
            }

            public void componentHidden(ComponentEvent e) {
                run();
            }
        });
        run();
    }

    public void run() {
        follower.setVisible(leader.isVisible() && lock.hasOutput() && Boolean.TRUE.equals(lock.getValue()));
    }
}

package unnamed;

import javax.swing.JPanel;

/**
 * A cell of an animation grid: the panel it paints, and the control states of the cell and of its
 * key, which its conditions read.
 */
public abstract class AnimationGridCellTarget {
    final JPanel cellPanel = new JPanel();
    ControlState state = ControlState.NONE;
    ControlState keyState = ControlState.NONE;

    /** Whether the cell has come to rest. */
    protected abstract boolean isSettled();

    /** Whether the cell is active. */
    protected abstract boolean isActive();

    static boolean isSettled(AnimationGridCellTarget target) {
        return target.isSettled();
    }

    static boolean isActive(AnimationGridCellTarget target) {
        return target.isActive();
    }
}

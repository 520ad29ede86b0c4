package unnamed;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps a frame's size and location in sync with a dialog.
 */
final class FrameSyncListener extends ComponentAdapter {
    /**
     * Only the dialog's moves and resizes are copied onto the frame, never the reverse.
     */
    private Frame frame;
    private StartupDialog owner;

    /**
     * Creates an instance of FrameSyncListener.
     *
     * @param owner the dialog to follow
     * @param frame the frame to move and resize along with the dialog
     */
    FrameSyncListener(StartupDialog owner, Frame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    /**
     * Sets the frame's position to the dialog's new position.
     *
     * @param unused the dialog's move event
     */
    public final void componentMoved(ComponentEvent unused) {
        // Copied on every move, so the frame always takes the dialog's current position rather
        // than an offset from it.
        frame.setLocation(owner.getLocation());
    }

    /**
     * Sets the frame's size to match the dialog's new size.
     *
     * @param unused the dialog's resize event
     */
    public final void componentResized(ComponentEvent unused) {
        frame.setSize(owner.getSize());
    }
}

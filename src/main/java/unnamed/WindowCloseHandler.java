package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A WindowListener that causes the window to be closed when the
 * window is closing.
 *
 */
final class WindowCloseHandler extends WindowAdapter
{
    /**
     * The owning window.
     */
    private WindowController owner;

    /**
     * Stores the owning window.
     *
     * @param owner the owner of the handler
     */
    WindowCloseHandler(final WindowController owner)
    {
        
        this.owner = owner;
    }

    
    /**
     * Initiates window close when the window is closing
     *
     * @param ignored ignored
     */
    public final void windowClosing(final WindowEvent ignored)
    {
        // Closing is handed to the owner's presenter rather than done here. The presenter is
        // looked up when the event arrives.
        owner.presenter.close();
    }
}

/*
 * Window state listener whose handler reads the event's new state and does nothing else; it keeps
 * no fields.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateWatcher implements
    WindowStateListener
{

    public final void windowStateChanged(WindowEvent e)
    {
        e.getNewState();
    }

    WindowStateWatcher(PopupController controller)
    {
    }
}

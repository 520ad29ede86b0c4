/*
 * Window focus listener that ignores focus gains and, on focus loss, calls
 * PopupController.handleFocusLost for the controller given at construction.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class PopupFocusLossHandler implements WindowFocusListener
{

    public final void windowGainedFocus(WindowEvent e)
    {
    }

    public final void windowLostFocus(WindowEvent e)
    {
        PopupController.handleFocusLost(owner);
    }

    PopupFocusLossHandler(PopupController controller)
    {
        owner = controller;
    }

    private PopupController owner;
}

/*
 * Window adapter that, when the dialog's window is closing, closes the controller the dialog holds
 * at that moment.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{

    public final void windowClosing(WindowEvent e)
    {
        owner.controller.close();
    }

    WindowCloseAdapter(ClosableDialog dialog)
    {
        owner = dialog;
    }

    private ClosableDialog owner;
}

package unnamed;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Holds a window that is shown from the event thread, once the events queued before it are done.
 */
final class DeferredWindow
{
    final Window window;

    DeferredWindow(Window window)
    {
        this.window = window;
    }

    void showLater()
    {
        SwingUtilities.invokeLater(new ShowRunnable(this));
    }
}

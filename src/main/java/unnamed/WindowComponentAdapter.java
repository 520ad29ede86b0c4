package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Tells the listener when the window of a window screen is shown or hidden. */
final class WindowComponentAdapter extends ComponentAdapter
{
    private final ComponentItem screen;
    private final AttachListener listener;

    WindowComponentAdapter(WindowAttachAction action, ComponentItem screen, AttachListener listener)
    {
        this.screen = screen;
        this.listener = listener;
    }

    public void componentShown(ComponentEvent e)
    {
        listener.attached(screen);
    }

    public void componentHidden(ComponentEvent e)
    {
        listener.detached(screen);
    }
}

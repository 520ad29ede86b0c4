package unnamed;

import java.awt.Window;

/** Shows and hides the windows of the screens that are their own window (WindowAttachAction). */
public interface WindowHandler
{
    void attach(Window window);

    void detach(Window window);
}

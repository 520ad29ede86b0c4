/*
 * When the watched window closes, asks for focus to return to the view's module list.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowFocusHandler extends WindowAdapter {
    private ModuleResetView owner;

    WindowFocusHandler(ModuleResetView moduleResetView) {
        super();
        owner = moduleResetView;
    }

    public final void windowClosed(WindowEvent event) {
        owner.moduleList.requestFocusInWindow();
    }
}

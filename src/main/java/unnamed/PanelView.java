package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Represents a view with no logic.
 *
 *
 */
public class PanelView implements ViewProvider, BindablePanel {
    /**
     * The panel displayed.
     */
    private JPanel panel = new EmptyPanel();

    /**
     * Updates are ignored. The same panel is shown for the view's whole life.
     */
    public final void update(final Object event) {
        // NOP
    }

    public final void bind(Object model) {
        update(model);
    }

    public final JComponent getView() {
        return panel;
    }

    /**
     * There is nothing to release.
     */
    public final void dispose() {
        // NOP
    }
}

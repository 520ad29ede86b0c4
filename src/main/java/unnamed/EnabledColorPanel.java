/*
 * Panel whose background follows one of two color sources, depending on whether the panel is
 * enabled. setSources binds both sources through a Binder2, passing a TaskAdapter for this panel,
 * and the background stays gray until the binder reports that it is ready.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JPanel;

final class EnabledColorPanel extends JPanel {
    private Accessor enabledSource;
    private Accessor disabledSource;
    private final Binder2 binder = new Binder2();

    public EnabledColorPanel(Rectangle rectangle) {
        setBounds(rectangle);
    }

    public final void setSources(Accessor enabledColor, Accessor disabledColor) {
        enabledSource = enabledColor;
        disabledSource = disabledColor;
        ChangeNotifier notifiers[] = {enabledSource, disabledSource};
        binder.bind(notifiers, this, new TaskAdapter(this));
    }

    public final void setEnabled(boolean enabled) {
        // Runs after the superclass call, so isEnabled already returns the new state when the
        // color is chosen.
        super.setEnabled(enabled);
        updateBackground();
    }

    final void updateBackground() {
        // Until the binder is ready, the sources are not read and the panel shows gray.
        if (binder.isReady())
            setBackground(isEnabled() ? (Color) enabledSource.getValue() : (Color) disabledSource.getValue());
        else
            setBackground(Color.GRAY);
    }
}

/*
 * Ties component visibility to a boolean accessor through Binder2, whose callback recomputes
 * visibility from the condition. Only Boolean.TRUE shows the components, and null or any other
 * value hides them.
 */
package unnamed;

import javax.swing.JComponent;

/** Shows components while a condition holds true (the container itself when none are given). */
public final class VisibilityBinder
{
    public VisibilityBinder() {
    }

    public VisibilityBinder(Accessor condition, JComponent container, JComponent... components) {
        bind(condition, container, components);
    }

    public final void bind(final Accessor condition, final JComponent container, final JComponent... components) {
        new Binder2().bind(condition, container, () -> {
            boolean on = Boolean.TRUE.equals(condition.getValue());
            // When no components are given, the container itself is toggled instead.
            if (components.length == 0) {
                container.setVisible(on);
            }
            for (int i = 0; i < components.length; i++) {
                components[i].setVisible(on);
            }
        });
    }
}

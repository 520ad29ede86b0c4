package unnamed;

import java.awt.Graphics;

import javax.swing.JScrollPane;

import wmt.common.gui.utilities.ComponentDelegate;
import wmt.common.gui.utilities.DelegatingComponent;

/**
 * A {@link JScrollPane} subclass that can be completely enabled or
 * disabled using the {@link Enableable} interface.
 */
public final class EnableableScrollPane extends JScrollPane implements Enableable, DelegatingComponent {
    private ComponentDelegate enabler =
        new ComponentDelegate(this, 1);

    /** {@inheritDoc} */
    public void setEnabled(final boolean enabled) {
        // Enabling goes through the enabler instead of straight to Swing. applyEnabled is the
        // route that sets the JScrollPane state itself.
        enabler.setEnabled(enabled);
    }

    /** {@inheritDoc} */
    public void applyEnabled(final boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Uses the enabler to paint this container with the appropriate
     * look and feel.
     *
     * @param g the graphics context.
     */
    public final void paint(final Graphics g) {
        // paint is final, so all painting passes through the enabler. paintSuper exposes the
        // default scroll pane painting.
        enabler.paint(g);
    }

    /**
     * Paints this container using the default scroll pane painting.
     *
     * @param g the graphics context.
     */
    public void paintSuper(final Graphics g) {
        super.paint(g);
    }
}

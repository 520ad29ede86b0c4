package wmt.common.gui.utilities;

import java.awt.Graphics;

/** A component whose enabling and painting go through a ComponentDelegate. */
public interface DelegatingComponent {
    /** Sets the component's own enabled state, as the superclass does. */
    void applyEnabled(boolean enabled);

    /** Paints the component as the superclass does. */
    void paintSuper(Graphics g);
}

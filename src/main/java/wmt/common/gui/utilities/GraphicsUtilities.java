package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;

/** Drawing helpers. */
public final class GraphicsUtilities {
    private GraphicsUtilities() {
    }

    /** Makes the area from the origin to the size fully transparent. */
    public static void clear(Graphics2D g, Dimension size) {
        Composite composite = g.getComposite();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, size.width, size.height);
        g.setComposite(composite);
    }
}

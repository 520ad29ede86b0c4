package wmt.common.gui.utilities;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/** Sizes and places windows. */
public final class WindowUtilities {
    private WindowUtilities() {
    }

    /** Packs the window to its contents, within the screen. */
    public static void prepare(Window window) {
        window.pack();
        fitToScreen(window);
    }

    /** Shrinks the window to the screen's usable area where it is larger. */
    public static void fitToScreen(Window window) {
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        window.setSize(Math.min(window.getWidth(), screen.width), Math.min(window.getHeight(), screen.height));
    }

    /** Centres the window over its owner, or on the screen when it has none. */
    public static void center(Window window) {
        window.setLocationRelativeTo(window.getOwner());
    }
}

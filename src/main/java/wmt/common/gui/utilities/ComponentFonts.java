package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

/** Sets the font of a component and everything inside it. */
public final class ComponentFonts {
    private ComponentFonts() {
    }

    public static void applyFont(Container container, Font font) {
        container.setFont(font);
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.setFont(font);
        }
    }
}

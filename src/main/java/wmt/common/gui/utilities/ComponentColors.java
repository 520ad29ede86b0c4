/*
 * Sets one background on the container and, through ComponentUtil's recursive list, on every
 * component nested in it at any depth.
 */
package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

/** Colours a component and everything inside it. */
public final class ComponentColors {
    private ComponentColors() {
    }

    public static void applyBackground(Container container, Color background) {
        container.setBackground(background);
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.setBackground(background);
        }
    }
}

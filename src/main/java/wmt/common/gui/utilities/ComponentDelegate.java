package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

/**
 * Enables and paints a DelegatingComponent. With scope 1 enabling reaches every component inside
 * it too, so that a container is enabled or disabled completely; with scope 0 only the component.
 */
public final class ComponentDelegate {
    private final DelegatingComponent owner;
    private final int scope;

    public ComponentDelegate(DelegatingComponent owner, int scope) {
        this.owner = owner;
        this.scope = scope;
    }

    public void setEnabled(boolean enabled) {
        owner.applyEnabled(enabled);
        if (scope == 1) {
            for (Component c : ComponentUtil.getAllComponents((Container) owner)) {
                c.setEnabled(enabled);
            }
        }
    }

    public void paint(Graphics g) {
        owner.paintSuper(g);
    }
}

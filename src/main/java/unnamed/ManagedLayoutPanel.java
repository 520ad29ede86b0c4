/*
 * A ContainerPanel built with the layout manager the caller chooses; the package constructor
 * delegates to the private one.
 */
package unnamed;

import java.awt.LayoutManager;

final class ManagedLayoutPanel extends ContainerPanel {
    private ManagedLayoutPanel(CapacityPanel capacitypanel, LayoutManager layout, byte b) {
        super(layout);
    }

    ManagedLayoutPanel(CapacityPanel capacitypanel, LayoutManager layout) {
        this(capacitypanel, layout, (byte) 0);
    }
}

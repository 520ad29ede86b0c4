package unnamed;

import java.awt.LayoutManager;

final class ManagedLayoutPanel extends ContainerPanel {
    /**
     * The capacity panel and the byte are accepted but not stored.
     */
    private ManagedLayoutPanel(CapacityPanel capacitypanel, LayoutManager layoutmanager, byte b) {
        super(layoutmanager);
    }

    ManagedLayoutPanel(CapacityPanel capacitypanel, LayoutManager layoutmanager) {
        this(capacitypanel, layoutmanager, (byte) 0);
    }
}

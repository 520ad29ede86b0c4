package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** BusCapacityPanel's button: turns the automatic allocation off, so the capacities can be edited. */
final class AutoAllocateListener implements ActionListener {
    private final BusCapacityPanel panel;
    private final Accessor auto;
    private final RowSource rows;

    AutoAllocateListener(BusCapacityPanel panel, Accessor auto, RowSource rows) {
        this.panel = panel;
        this.auto = auto;
        this.rows = rows;
    }

    public final void actionPerformed(ActionEvent event) {
        if (rows.hasOutput())
            auto.setValue(Boolean.TRUE);
    }
}

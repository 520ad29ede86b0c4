package unnamed;

/**
 * BusCapacityPanel's button and warning follow the allocation mode: offered while the capacities
 * are allocated automatically (auto, the mode negated, false) and the rows are read.
 */
final class ValidationListener implements Callback {
    private final BusCapacityPanel panel;
    private final Accessor auto;
    private final RowSource rows;

    ValidationListener(BusCapacityPanel panel, Accessor auto, RowSource rows) {
        this.panel = panel;
        this.auto = auto;
        this.rows = rows;
    }

    public final void run() {
        boolean on = auto.hasValue() && Boolean.FALSE.equals(auto.getValue());
        panel.autoAllocateButton.setEnabled(on && rows.hasOutput());
        panel.warningLabel.setVisible(on);
    }
}

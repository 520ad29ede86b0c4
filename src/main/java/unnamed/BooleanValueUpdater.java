/*
 * Callback that copies a boolean model value onto the enabled state of a view's root component
 * each time it runs.
 */
package unnamed;

final class BooleanValueUpdater implements Callback {
    private TrunkModel model;
    private EthernetStatsView target;

    BooleanValueUpdater(DeviceDetailPanel detailPanel, TrunkModel model,
                        EthernetStatsView target) {
        this.model = model;
        this.target = target;
    }

    public final void run() {
        // While the source holds no valid value, nothing is updated and the root keeps its current
        // enabled state.
        if (this.model.getSource().isValid()) {
            boolean enabled = ((Boolean) this.model.getSource().getValue())
                    .booleanValue();
            this.target.getRoot().setEnabled(enabled);
        }

    }
}

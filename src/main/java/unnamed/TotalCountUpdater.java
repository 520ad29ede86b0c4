package unnamed;

final class TotalCountUpdater implements Callback {

    private TimeRangePanel target;

    TotalCountUpdater(final TimeRangePanel target) {
        super();

        this.target = target;
    }

    /**
     * Shows the model's current count in the panel, then refreshes the panel's renderers.
     */
    public final void run() {
        TimeRangePanel.updateTotalCount(target, target.model.getCount());

        TimeRangePanel.refreshRenderers(target);
    }
}

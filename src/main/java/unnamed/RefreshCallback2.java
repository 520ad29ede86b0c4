package unnamed;

final class RefreshCallback2 implements Callback {

    private TimeRangePanel target;

    RefreshCallback2(final TimeRangePanel target) {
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

package unnamed;

final class RefreshCallback2 implements Callback {

    private TimeRangePanel target;

    RefreshCallback2(final TimeRangePanel target) {
        super();

        this.target = target;
    }

    /**
     * Reapplies the model's current value to the panel, then refreshes the panel.
     */
    public final void run() {
        target.applyValue(target.model.getValue());

        target.refresh();
    }
}

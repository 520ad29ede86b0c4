package unnamed;

/**
 * A Runnable, so the row rebalance can be queued and run later.
 */
final class DeferredApplier implements Runnable {

    private MonitorSettings target;
    private Record properties;
    private int index;

    /**
     * Constructs a new task.
     * 
     * @param config settings to rebalance
     * @param properties record holding the slot value
     * @param index row index
     */
    DeferredApplier(MonitorSettings config, Record properties, int index) {
        target = config;
        this.properties = properties;
        this.index = index;
    }

    /**
     * {@inheritDoc}
     */
    public final void run() {

        // The record's slot value must be an Integer or null, or a ClassCastException is thrown
        // when this runs.
        SpanAdjuster.rebalanceRow(target, (Integer) properties.get(PropertyKeys.NONE_SLOT), index);
    }
}

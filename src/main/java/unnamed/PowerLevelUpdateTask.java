/*
 * When run, scales the source's decimal value by 1000 and sets it as the requested maximum of the
 * receive and transmit throughput axes. Both discard axes get one tenth of it, and a source with
 * no value sets all four to 0.
 */
package unnamed;

final class PowerLevelUpdateTask implements Callback {

    private Accessor source;
    private EthernetStatsView target;

    PowerLevelUpdateTask(EthernetStatsView target,
            Accessor source) {
        this.target = target;
        this.source = source;
    }

    public final void run() {
        // For example, 1.5 gives 1500 for the throughput axes and 150 for the discard axes.
        double value = source.hasValue() ? ((DecimalValue) source.getValue())
                .doubleValue() * 1000 : 0;
        target.rxThroughputAxes.setRequestedMax(value);
        target.rxDiscardsAxes.setRequestedMax(value / 10);
        target.txThroughputAxes.setRequestedMax(value);
        target.txDiscardsAxes.setRequestedMax(value / 10);
    }
}

package unnamed;

/**
 * Splits a circuit row in two, the first part keeping index + 1 slots (the choice of a
 * SplitPortTableModel row).
 */
final class RecordRequest implements Runnable
{
    private final MonitorSettings target;
    private final Record properties;
    private final int index;

    RecordRequest(MonitorSettings config, Record properties, int index)
    {
        target = config;
        this.properties = properties;
        this.index = index;
    }

    public final void run()
    {
        SpanAdjuster.splitRow(target, (Integer) properties.get(PropertyKeys.NONE_SLOT), index + 1);
    }
}

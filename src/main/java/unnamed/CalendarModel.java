/*
 * Most getters supply an Evaluator2 for one chart series, which turns the period item at an index
 * into a number. CounterRate reads one or more counter properties of the item and divides their
 * weighted sum by the item's duration, giving a rate per second. EventCount counts the entries of
 * the item's event list or configuration change list. Both return a new RangeSummer as their
 * integrator. getStepItem and getPanelView return helpers that are built on or beside this model.
 */
package unnamed;

import wmt.common.components.ItemComponent;
import wmt.common.components.ListPair;
import wmt.common.components.PeriodDataDesc;
import wmt.common.components.PeriodDataType;
import wmt.common.components.PropertyHolder;
import wmt.common.components.ScaledPlotView;
import wmt.common.components.SwitchRole;
import wmt.common.sensormodels.EthernetInterfaceCounters;
import wmt.common.sensormodels.InterfaceCounters;
import wmt.common.sensormodels.SwitchCounters;

/**
 * The series of the Ethernet statistics charts. Each period item (a TimedItem and an
 * ItemComponent) holds a port's counters over the period, looked up by their CounterDefinition;
 * a series is the counter's (or counters' summed) rate over the period's duration (octets as kbit/s, frames per second),
 * the events series count the period's events and configuration changes.
 */
public final class CalendarModel implements ConfigProvider
{
    /**
     * These are the property keys EventCount looks up: the period's events and its configuration
     * changes.
     */
    private static final PeriodDataDesc EVENTS = new PeriodDataDesc(PeriodDataType.EVENTS, SwitchRole.NONE);
    private static final PeriodDataDesc CHANGES = new PeriodDataDesc(PeriodDataType.CHANGE_EVENTS, SwitchRole.NONE);

    private final CalendarProvider owner;

    public CalendarModel(CalendarProvider owner)
    {
        this.owner = owner;
    }

    public CalendarProvider getOwner() { return owner; }

    /** The period's duration in seconds. */
    public Evaluator2 getStepItem() { return new RateConverter(this); }

    /**
     * Octets times 0.008 give kilobits, and with the per-second scaling the series is in kbit/s.
     * For example, 1,500,000 octets over 60,000 ms give 1,500,000 × 0.008 × 1000 / 60000 = 200
     * kbit/s.
     */
    public Evaluator2 getChannelItem() { return new CounterRate(InterfaceCounters.HC_IN_OCTETS, 0.008); }

    public Evaluator2 getOffsetItem() { return new CounterRate(InterfaceCounters.IN_UNICAST_PKTS, 1.0); }

    public Evaluator2 getCapacityItem() { return new CounterRate(InterfaceCounters.IN_MULTICAST_PKTS, 1.0); }

    public Evaluator2 getPortItem() { return new CounterRate(InterfaceCounters.IN_BROADCAST_PKTS, 1.0); }

    public Evaluator2 getNameItem() { return new CounterRate(InterfaceCounters.IN_DISCARD_PKTS, 1.0); }

    /**
     * Sums six error counters into one rate; if any one of them is missing, the whole point is
     * NaN.
     */
    public Evaluator2 getTypeItem() { return new CounterRate(new Object[] {SwitchCounters.inFragments, SwitchCounters.inJabbers,
        SwitchCounters.inUndersize, EthernetInterfaceCounters.alignmentErrors, EthernetInterfaceCounters.fcsErrors,
        EthernetInterfaceCounters.inFramesTooLong}, 1.0); }

    public Evaluator2 getStateItem() { return new CounterRate(SwitchCounters.inFragments, 1.0); }

    public Evaluator2 getLimitItem() { return new CounterRate(SwitchCounters.inJabbers, 1.0); }

    public Evaluator2 getRateItem() { return new CounterRate(SwitchCounters.inUndersize, 1.0); }

    public Evaluator2 getDelayItem() { return new CounterRate(EthernetInterfaceCounters.alignmentErrors, 1.0); }

    public Evaluator2 getLevelItem() { return new CounterRate(EthernetInterfaceCounters.fcsErrors, 1.0); }

    public Evaluator2 getGainItem() { return new CounterRate(EthernetInterfaceCounters.inFramesTooLong, 1.0); }

    public Evaluator2 getSpanItem() { return new CounterRate(InterfaceCounters.HC_OUT_OCTETS, 0.008); }

    public Evaluator2 getDepthItem() { return new CounterRate(InterfaceCounters.OUT_UNICAST_PKTS, 1.0); }

    public Evaluator2 getCountItem() { return new CounterRate(InterfaceCounters.OUT_MULTICAST_PKTS, 1.0); }

    public Evaluator2 getRangeItem() { return new CounterRate(InterfaceCounters.OUT_BROADCAST_PKTS, 1.0); }

    public Evaluator2 getWidthItem() { return new CounterRate(SwitchCounters.outOverflow, 1.0); }

    public Evaluator2 getTotalItem() { return new CounterRate(SwitchCounters.outCollision, 1.0); }

    /**
     * Reads the same counter as getTotalItem.
     */
    public Evaluator2 getMarginItem() { return new CounterRate(SwitchCounters.outCollision, 1.0); }

    /**
     * false counts the period's events, and true counts its configuration changes.
     */
    public Evaluator2 getMaskItem() { return new EventCount(false); }

    public Evaluator2 getFlagItem() { return new EventCount(true); }

    /** A row's time tag: the time of the item under the pointer. */
    public ScaledPlotView getPanelView() { return new EmptyRowRenderer(); }

    private static final class CounterRate implements Evaluator2
    {
        private final Object[] counters;
        private final double weight;

        CounterRate(Object counter, double weight)
        {
            this(new Object[] {counter}, weight);
        }

        /** The sum of the counters' rates. */
        CounterRate(Object[] counters, double weight)
        {
            this.counters = counters;
            this.weight = weight;
        }

        public double evaluate(ItemSource source, int index)
        {
            Object item = source.getItem(index);
            // The item must be both a TimedItem and an ItemComponent; its duration is in
            // milliseconds.
            long millis = ((TimedItem) item).getDuration();
            double sum = 0.0;
            for (int i = 0; i < counters.length; i++)
            {
                Number count = (Number) ((ItemComponent) item).getProperty(counters[i]);
                // A missing counter, or a duration of zero or less, gives NaN for the whole point
                // rather than a partial sum, and this also keeps the division below from dividing
                // by zero.
                if (count == null || millis <= 0)
                {
                    return Double.NaN;
                }
                sum += count.doubleValue();
            }
            // The factor 1000 turns a rate per millisecond into a rate per second. For example,
            // 300 frames over 60,000 ms give 300 × 1.0 × 1000 / 60000 = 5 frames a second.
            return sum * weight * 1000.0 / millis;
        }

        public Integrator getIntegrator()
        {
            // Each call returns a new integrator.
            return new RangeSummer();
        }
    }

    private static final class EventCount implements Evaluator2
    {
        private final boolean changes;

        EventCount(boolean changes)
        {
            this.changes = changes;
        }

        public double evaluate(ItemSource source, int index)
        {
            ItemComponent item = (ItemComponent) source.getItem(index);
            if (changes)
            {
                ListPair pair = (ListPair) item.getProperty(CHANGES);
                // Only the first list of the pair is counted; a missing property counts as zero.
                return pair == null ? 0.0 : pair.getFirst().size();
            }
            PropertyHolder events = (PropertyHolder) item.getProperty(EVENTS);
            // A missing event holder counts as zero events.
            return events == null ? 0.0 : events.getEntries().size();
        }

        public Integrator getIntegrator()
        {
            return new RangeSummer();
        }
    }
}

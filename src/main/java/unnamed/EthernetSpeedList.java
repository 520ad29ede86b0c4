/*
 * Converts between a list of ethernet speeds indexed by port type and a list of TypeSizeMap
 * entries: operate builds one entry per speed, and inverse writes sizes from such entries back
 * into the speed list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EthernetSpeedList implements Operation
{
    private final Accessor source;
    private final Accessor pnSource;
    public static final PanelFactory FACTORY = new NodeCreator();


    public EthernetSpeedList(final Accessor source, final Accessor pnSource)
    {
        this.source = source;
        this.pnSource = pnSource;
    }

    /**
     * Starts from a copy of the current speeds, so index i takes the bps size of the entry found
     * for PortType.fromIndex(i). Indices without an entry keep their old speed, and entries past
     * the current list size are ignored because the loop runs over speeds.
     */
    public final void inverse(final Object o)
    {
        final List<TypeSizeMap> list = (List<TypeSizeMap>) o;
        final List<Long> speeds = new ArrayList<Long>((Collection<? extends Long>)this.source.getValue());
        for (int i = 0; i < speeds.size(); ++i) {
            TypeSizeMap entry;
            if ((entry = TypeSizeMap.getFor(list, PortType.fromIndex(i), MediaKind.ethernet)) != null) {
                speeds.set(i, PluginListPanel.boxLong(entry.getSize(MediaKind.ethernet).getSizeBps()));
            }
        }
        this.source.setValue(speeds);
    }

    public final Object operate() {
        final List<Long> list = (List<Long>)this.source.getValue();
        final List<TypeSizeMap> entries = new ArrayList<TypeSizeMap>();
        int n = 0;
        for (final Long speed : list) {
            final long longValue = speed;
            // List position n maps to PortType.fromIndex(n), and each size is built with
            // pnSource's current value as its PriceFormatter.
            entries.add(new TypeSizeMap(PortType.fromIndex(n), new Pair(MediaKind.ethernet, ConnectionSize.createEthernet((PriceFormatter)this.pnSource.getValue(), longValue))));
            ++n;
        }
        return entries;
    }

    /**
     * Both accessors are operands because operate reads both.
     */
    public final OutputTarget[] getOperands() {
        return new Accessor[] { this.source, this.pnSource };
    }
}

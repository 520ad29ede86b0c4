/*
 * Callers feed channels one at a time through add, then call build to turn what was gathered into
 * table rows. Each circuit key maps to an Object array that holds the two end connectables, a
 * four-int port span, the channel names and the merged problem set. The TreeMap keeps numbered
 * circuits in ascending order, and the negative keys of unnumbered channels sort before them,
 * latest first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import wmt.common.framework.VcSet;

/**
 * Gathers the channels of the terminal's channel table into circuits: the channels with one
 * circuit number make one circuit between two ends, over the port ranges they use. Channels of
 * circuit 0 (unused ports) stay circuits of their own.
 */
final class ConnectionBuilder
{
    private final Map names;
    private final CircuitType type;
    private final Collection directions;
    /**
     * Keys are boxed circuit numbers; build reads them in their natural order.
     */
    private final Map circuits = new TreeMap();
    private int unnumbered = 0;

    ConnectionBuilder(Map names, CircuitType type, Collection directions)
    {
        this.names = names;
        this.type = type;
        this.directions = directions;
    }

    void add(int circuit, String channelName, CircuitConnectable first, int firstPort,
            CircuitConnectable second, int secondPort, VcSet problems)
    {
        // Any circuit number of 0 or below takes a fresh negative key, so two unused channels get
        // -1 and -2 and are never merged.
        Integer key = Boxing.boxInt(circuit > 0 ? circuit : --unnumbered);
        Object[] entry = (Object[]) circuits.get(key);
        if (entry == null)
        {
            // The first channel of a circuit fixes both ends, and later channels only widen the
            // spans, which start as its own ports.
            entry = new Object[] {first, second, new int[] {firstPort, firstPort, secondPort, secondPort},
                new ArrayList(), new VcSet()};
            circuits.put(key, entry);
        }
        int[] ports = (int[]) entry[2];
        // Slots 0 and 1 hold the min and max of the first end's ports, and slots 2 and 3 those of
        // the second; ports 3 then 1 give the range 1 to 3.
        ports[0] = Math.min(ports[0], firstPort);
        ports[1] = Math.max(ports[1], firstPort);
        ports[2] = Math.min(ports[2], secondPort);
        ports[3] = Math.max(ports[3], secondPort);
        ((List) entry[3]).add(channelName);
        ((VcSet) entry[4]).addAll(problems);
    }

    /** One record a circuit, in circuit number order, with the keys of ChannelModel2's columns. */
    List build()
    {
        List rows = new ArrayList();
        for (Iterator i = circuits.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            Object[] entry = (Object[]) e.getValue();
            int[] ports = (int[]) entry[2];
            CircuitConnectable first = (CircuitConnectable) entry[0];
            CircuitConnectable second = (CircuitConnectable) entry[1];
            // A key with no entry in names gives an empty circuit name.
            Object name = names.get(e.getKey());
            Map row = new HashMap();
            row.put(ChannelModel2.portPairs[0].connectable, first);
            row.put(ChannelModel2.portPairs[1].connectable, second);
            row.put(ChannelModel2.portPairs[0].range, new IntRange(ports[0], ports[1]));
            row.put(ChannelModel2.portPairs[1].range, new IntRange(ports[2], ports[3]));
            row.put(ChannelModel2.nameKey, new CircuitName(name == null ? "" : (String) name, (List) entry[3]));
            row.put(ChannelModel2.disabledKey, ConnectionRules.build(first, second, type));
            row.put(ChannelModel2.validKey, entry[4]);
            rows.add(new Record(row));
        }
        return rows;
    }
}

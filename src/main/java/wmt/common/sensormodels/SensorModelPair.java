/*
 * Holds two ZonedDate models, returned as the input and output types, and a map from
 * PeriodDataType to stored values. putValue fills the map, and getValue reads entries back as
 * PortValue.
 */
package wmt.common.sensormodels;

import java.util.HashMap;
import java.util.Map;

import wmt.common.components.EntryRegistry;
import wmt.common.components.PeriodDataType;
import wmt.common.components.PortValue;
import wmt.common.framework.ZonedDate;

public class SensorModelPair implements ComponentProvider
{

    public SensorModelPair(ZonedDate primaryModel, ZonedDate secondaryModel, boolean enabled)
    {
        values = new HashMap();
        this.primaryModel = primaryModel;
        this.secondaryModel = secondaryModel;
    }

    public final ZonedDate getInputType()
    {
        return primaryModel;
    }

    public final ZonedDate getOutputType()
    {
        return secondaryModel;
    }

    public final PeriodDataType[] getDataKinds()
    {
        // Snapshot of the keys in HashMap order, which is unspecified; the array is empty before
        // any putValue.
        return (PeriodDataType[])values.keySet().toArray(new PeriodDataType[values.size()]);
    }

    public final PortValue getValue(PeriodDataType port)
    {
        // Returns null for an absent key. A stored entry that is not a PortValue makes this cast
        // throw ClassCastException.
        return (PortValue)values.get(port);
    }

    public final void putValue(PeriodDataType port, EntryRegistry value)
    {
        values.put(port, value);
    }

    private final ZonedDate primaryModel;
    private final ZonedDate secondaryModel;
    private Map values;
}

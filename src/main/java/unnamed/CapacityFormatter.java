package unnamed;

import wmt.common.framework.SdhMode;

/**
 * Text for a capacity: its rate as a count of the unit's circuits, such as "16xE1", or in Mbps when
 * the unit has no fixed rate. The generic TDM unit is taken as the terminal's circuit type (E1 or
 * DS1), read from the circuit type table.
 */
final class CapacityFormatter
{
    private CapacityFormatter()
    {
    }

    static String format(RowSource circuitTypes, DecimalValue rateBps, SdhMode mode)
    {
        SdhMode unit = mode;
        if (mode == SdhMode.TDM && circuitTypes.hasOutput() && circuitTypes.getRowCount() > 0
            && circuitTypes.getValue(0, ChannelModel2.BUS_KEY) instanceof CircuitType)
            unit = ((CircuitType) circuitTypes.getValue(0, ChannelModel2.BUS_KEY)).getCapability();
        long bps = rateBps.longValue();
        if (unit.getRate() > 0)
            return (bps / unit.getRate()) + "x" + unit.getName();
        return RateFormatter.formatRate(bps) + " Mbps";
    }
}

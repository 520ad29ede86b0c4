package unnamed;

import wmt.common.framework.SdhMode;

/**
 * How a circuit is measured: its unit, the converter between its port count and bits per second,
 * and the traffic modes it carries.
 */
public final class UnitInfo
{
    private final SdhMode unit;
    private final PriceFormatter converter;
    private final PortMode supported;

    public UnitInfo(SdhMode unit, PriceFormatter converter, PortMode supported)
    {
        this.unit = unit;
        this.converter = converter;
        this.supported = supported;
    }

    /** A circuit of the unit; an Ethernet one is counted in units of the capacity tier's rate. */
    public static UnitInfo createStandard(long ownerId, SdhMode unit, CircuitType tier, PortMode supported)
    {
        long rate = supported.isEthernet() && tier != null ? tier.getBaseRate() : unit == null ? 0 : unit.getBps(1);
        return new UnitInfo(unit, new PriceFormatter(rate), supported);
    }

    public static UnitInfo createAux()
    {
        return new UnitInfo(SdhMode.AUX, new PriceFormatter(SdhMode.AUX.getBps(1)), PortMode.aux);
    }

    public SdhMode getUnit()
    {
        return unit;
    }

    public PriceFormatter getConverter()
    {
        return converter;
    }

    public PortMode getSupported()
    {
        return supported;
    }
}

package unnamed;

import wmt.common.framework.SdhMode;

/**
 * The bus capacity of a modem setting as a count of its bit rate's units: the capacity (Mbps)
 * divided by the unit's rate. The generic TDM unit is taken as the terminal's circuit type (E1 or
 * DS1), as CapacityFormatter does. Units without a fixed rate give zero.
 */
final class ChannelFormula implements Operation {
    private final Accessor busType;
    private final Accessor capacity;
    private final Accessor bitRate;

    ChannelFormula(Scope config, Accessor capacity, Accessor bitRate) {
        this.busType = ChannelModel2.createEnabledMap(config);
        this.capacity = capacity;
        this.bitRate = bitRate;
    }

    public final OutputTarget[] getOperands() {
        return new OutputTarget[] { capacity, bitRate, busType };
    }

    public final Object operate() {
        SdhMode unit = (SdhMode) bitRate.getValue();
        if (unit == SdhMode.TDM && busType.getValue() instanceof CircuitType
            && ((CircuitType) busType.getValue()).getCapability().getRate() > 0)
            unit = ((CircuitType) busType.getValue()).getCapability();
        if (unit.getRate() <= 0)
            return DecimalValue.ZERO;
        double bps = ((DecimalValue) capacity.getValue()).doubleValue() * 1000000D;
        return new DecimalValue((long) (bps / unit.getRate()));
    }

    public final void inverse(Object value) {
        // Only computes a value.
        throw new UnsupportedOperationException();
    }
}

package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * A radio link's transmitter (the card's TX_POWER model, asked per side): its Tx power (TX_POWER, tenths
 * of a dBm) within the card's power range (MIN_POWER, MAX_POWER, as the modulation power capabilities
 * give them) and its factory Tx mute (TX_MUTE, 1 muted). A Tx power or mute set here is written to the
 * card and read back. Its power range is also the range of the link's ATPC minimum and maximum power.
 */
public final class TxPowerModel extends EditableServiceComponent implements SlotModel, ArcModule, CardValuesUpdater.Values {
    private final BoundedDecimalModel txPower = new BoundedDecimalModel(
        new BigDecimal("0.0"), new BigDecimal("0.0"), new BigDecimal("0.1"), 1, true);
    private final ManagedBoolean mute = new ManagedBoolean("Factory Tx Mute", Attributes2.TX_MUTE, new VersionNumber(0));
    private boolean reading;

    public TxPowerModel(ServiceDescriptor descriptor, AddressBearing address, Changeable card) {
        super(descriptor);
        setUpdater(new CardValuesUpdater(descriptor.getName(), address, card, new ColumnInfo[] {
            Attributes2.TX_POWER, Attributes2.TX_MUTE, Attributes2.MIN_POWER, Attributes2.MAX_POWER}, this));
        txPower.addManagedObjectChangeListener(this::edited);
        mute.addManagedObjectChangeListener(this::edited);
    }

    public boolean isSupported() {
        return isServiceAvailable();
    }

    public BoundedDecimalModel getTxPower() {
        return txPower;
    }

    public boolean isMuted() {
        return mute.isMuted();
    }

    public void setMuted(boolean muted) {
        mute.setSelected(muted);
    }

    public MuteObject getMuteObject() {
        return mute;
    }

    public Range getMinPowerRange() {
        return new Range(txPower.getMinimum(), txPower.getMaximum());
    }

    public Range getMaxPowerRange() {
        return getMinPowerRange();
    }

    public BigDecimal getPowerStep() {
        return txPower.getStep();
    }

    /** A value changed here (not by a read) is written to the card. */
    private void edited(FlaggedEvent event) {
        if (!reading && event.getFlag()) markChanged(true);
    }

    public void read(int[] values) {
        reading = true;
        try {
            txPower.setMinimum(tenths(values[2]));
            txPower.setMaximum(tenths(values[3]));
            txPower.setValue(tenths(values[0]));
            mute.setSelected(values[1] == 1);
        } finally {
            reading = false;
        }
        notifyModelChangeListeners();
    }

    public int[] toWrite() {
        return new int[] {txPower.getValue().movePointRight(1).intValue(), mute.isMuted() ? 1 : 2};
    }

    private static BigDecimal tenths(int value) {
        return new BigDecimal(BigInteger.valueOf(value), 1);
    }
}

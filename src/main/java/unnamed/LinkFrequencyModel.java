package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * A radio link's frequencies (the card's FREQUENCY and PARAMETERS models, asked per side): its Tx and
 * Rx frequencies (TX_FREQUENCY, RX_FREQUENCY, in kHz, shown in MHz). As a parameter its minimum is the
 * Tx frequency and its current value the Tx/Rx spacing (the protected pair's synchronizer matches them
 * so); setting either writes both frequencies to the card and reads them back.
 */
public final class LinkFrequencyModel extends EditableServiceComponent implements ParameterModel, CardValuesUpdater.Values {
    private BigDecimal tx = new BigDecimal("0.000");
    private BigDecimal rx = new BigDecimal("0.000");
    private boolean configured;

    public LinkFrequencyModel(ServiceDescriptor descriptor, AddressBearing address, Changeable card) {
        super(descriptor);
        setUpdater(new CardValuesUpdater(descriptor.getName(), address, card,
            new ColumnInfo[] {Attributes2.TX_FREQUENCY, Attributes2.RX_FREQUENCY}, this));
    }

    public boolean isActive() {
        return isModelValid() && configured;
    }

    public boolean isConfigured() {
        return configured;
    }

    public synchronized BigDecimal getTxFrequency() {
        return tx;
    }

    public synchronized BigDecimal getRxFrequency() {
        return rx;
    }

    /** No channel plan: the frequencies are set directly. */
    public int getTxChannel() {
        return 0;
    }

    public int getRxChannel() {
        return 0;
    }

    /** Tx High when the link transmits above its receive frequency. */
    public synchronized FrequencyBandType getBand() {
        return FrequencyBandType.fromBoolean(tx.compareTo(rx) > 0);
    }

    public synchronized BigDecimal getChannelSpacing() {
        return tx.subtract(rx).abs();
    }

    public synchronized BigDecimal getMinFrequency() {
        return tx.min(rx);
    }

    public synchronized BigDecimal getMaxFrequency() {
        return tx.max(rx);
    }

    public FrequencyBandType getLimits() {
        return getBand();
    }

    public FrequencyBandType[] getLimitsArray() {
        return new FrequencyBandType[] {FrequencyBandType.TX_HIGH, FrequencyBandType.TX_LOW};
    }

    public boolean isLimited() {
        return false;
    }

    public BigDecimal getMinimum() {
        return getTxFrequency();
    }

    /** A new Tx frequency, the spacing kept. */
    public void setMinimum(BigDecimal value) {
        synchronized (this) {
            BigDecimal spacing = rx.subtract(tx);
            tx = value.setScale(3, BigDecimal.ROUND_HALF_UP);
            rx = tx.add(spacing);
        }
        markChanged(true);
    }

    public BigDecimal getMaximum() {
        return getMaxFrequency();
    }

    /** The upper frequency follows from the Tx frequency and the spacing. */
    public void setMaximum(BigDecimal value) {
    }

    public BigDecimal getStep() {
        return new BigDecimal("0.001");
    }

    public BigDecimal getDefaultValue() {
        return getChannelSpacing();
    }

    /** A new Tx/Rx spacing, the Tx frequency and band kept. */
    public void setDefaultValue(BigDecimal value) {
        synchronized (this) {
            BigDecimal spacing = value.abs().setScale(3, BigDecimal.ROUND_HALF_UP);
            rx = tx.compareTo(rx) > 0 ? tx.subtract(spacing) : tx.add(spacing);
        }
        markChanged(true);
    }

    public String getLabel() {
        return "Tx Frequency";
    }

    public BigDecimal getCurrent() {
        return getChannelSpacing();
    }

    public synchronized BigDecimal[] getSeries() {
        return new BigDecimal[] {tx, rx};
    }

    public String getUnit() {
        return "MHz";
    }

    public BigDecimal getScale() {
        return BigDecimal.valueOf(3);
    }

    public boolean isEditable() {
        return true;
    }

    public AmountRange getFormatter() {
        return null;
    }

    public AmountRange getRenderer() {
        return null;
    }

    public AmountRange getValidator() {
        return null;
    }

    public ManagedSetting getMode() {
        return null;
    }

    public void read(int[] values) {
        BigDecimal txFrequency = megahertz(values[0]);
        BigDecimal rxFrequency = megahertz(values[1]);
        boolean changed;
        synchronized (this) {
            changed = !configured || txFrequency.compareTo(tx) != 0 || rxFrequency.compareTo(rx) != 0;
            tx = txFrequency;
            rx = rxFrequency;
            configured = true;
        }
        if (changed) notifyModelChangeListeners();
    }

    public synchronized int[] toWrite() {
        return new int[] {tx.movePointRight(3).intValue(), rx.movePointRight(3).intValue()};
    }

    private static BigDecimal megahertz(int kilohertz) {
        return new BigDecimal(BigInteger.valueOf(kilohertz), 3);
    }
}

package unnamed;

import java.text.DecimalFormat;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.DoubleValueInterface;
import wmt.radiodist.sensormodels.PolledSensor;

/**
 * One live reading of a radio link, polled at its card in tenths (the card's FADE_MARGIN and
 * FORWARD_POWER models, asked per side: the remote fade margin in dB, the detected Tx power in dBm).
 */
public final class LinkReading extends PolledSensor implements DoubleValueInterface {
    private final ColumnInfo column;

    public LinkReading(ServiceDescriptor descriptor, Owner owner, Changeable card, ColumnInfo column) {
        super(descriptor, owner, card, new ColumnInfo[] {column});
        this.column = column;
    }

    public double getValue() {
        return getInt(column) / 10.0;
    }

    public DecimalFormat getFormat() {
        return new DecimalFormat("0.0");
    }

    public boolean isValueAvailable() {
        return isModelValid() && getValue(column) != null;
    }
}

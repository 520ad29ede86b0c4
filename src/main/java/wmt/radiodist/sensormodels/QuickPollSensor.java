package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/**
 * The QUICK_POLL_SENSOR model: the terminal's clock (seconds since the epoch) and whether it is
 * time-synchronised, polled often so the quick poll model follows the terminal's time.
 */
public final class QuickPollSensor extends PolledSensor {
    public QuickPollSensor(Owner owner, Changeable location, ServiceDescriptor descriptor) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.TIME_REFERENCE, Attributes2.SNTP_SYNC
        });
    }

    /** The terminal's time in milliseconds. */
    public long getTime() {
        return getInt(Attributes2.TIME_REFERENCE) * 1000L;
    }

    public boolean isSynchronized() {
        return getInt(Attributes2.SNTP_SYNC) == 1;
    }
}

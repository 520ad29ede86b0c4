package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;

/**
 * The QUICK_POLL_SENSOR model: the terminal's clock (a date and time) and whether it is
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
        Object time = getValue(Attributes2.TIME_REFERENCE);
        return time instanceof ZonedDate ? ((ZonedDate) time).getMillis() : 0L;
    }

    public boolean isSynchronized() {
        return getInt(Attributes2.SNTP_SYNC) == 1;
    }
}

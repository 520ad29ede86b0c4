package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;

/**
 * The PERFORMANCE_HISTORY model: the counts read of the monitored tributaries, each kept with the
 * terminal's time of the read (this machine's time without the terminal's clock), the latest
 * first. It keeps a day of one-second reads at most.
 */
public final class PerformanceHistory extends ServiceComponentBase implements PerformanceSource {
    private static final int LIMIT = 86400;
    private final DateAndTimeValueInterface clock;
    private final List samples = new ArrayList();

    public PerformanceHistory(ServiceDescriptor descriptor, Owner owner, Changeable location, DateAndTimeValueInterface clock) {
        super(descriptor);
        this.clock = clock;
        addServiceDependencies(clock, false, true);
    }

    public void record(int line, long[] counts) {
        ZonedDate time = clock == null ? null : clock.getTimeModel();
        synchronized (this) {
            samples.add(0, new Object[] {Integer.valueOf(line), time == null ? new Date() : time.getDate(), counts.clone()});
            if (samples.size() > LIMIT) samples.remove(samples.size() - 1);
        }
        notifyModelChangeListeners();
    }
}

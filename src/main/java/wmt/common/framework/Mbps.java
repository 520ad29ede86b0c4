package wmt.common.framework;

import unnamed.EnumerationTyped;

/** The megabit per second as a rate unit: a count of Mbps scales by it (BandwidthScale). */
public final class Mbps implements EnumerationTyped {
    public static final Mbps UNIT = new Mbps();

    private Mbps() {
    }

    public long getBaseRate() {
        return 1000000;
    }
}

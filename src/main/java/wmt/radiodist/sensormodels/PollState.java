package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import wmt.common.components.CounterSnapshot;
import wmt.common.components.EntryRegistry;
import wmt.common.components.PeriodDataType;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.SensorModelPair;

/**
 * The periods of a bucket model, oldest first: a bucket with a row of every type is one period
 * from its start time to the descriptor's next period, holding one counter record per type in the
 * model's entry order (the channel types of the EntryRegistry), valid while no row flags an
 * invalid bin.
 */
final class PollState {
    private final BucketSensorModel owner;

    PollState(BucketSensorModel owner) {
        this.owner = owner;
    }

    List getSensors() {
        List sensors = new ArrayList();
        PeriodDataType kind = owner.strategy instanceof EthernetDailyDataFactory ? PeriodDataType.DAILY : PeriodDataType.FIFTEEN_MINUTE;
        for (Iterator it = completeBuckets().values().iterator(); it.hasNext();) {
            BucketPoller[] rows = (BucketPoller[]) it.next();
            ZonedDate start = rows[0].timestamp.getValue();
            EntryRegistry registry = new EntryRegistry();
            boolean valid = true;
            for (int i = 0; i < rows.length; i++) {
                registry.addEntry(new CounterSnapshot(rows[i].packedData.getBytes()));
                valid &= rows[i].invalidBin.isClear();
            }
            registry.setEnabled(valid);
            SensorModelPair period = new SensorModelPair(start, owner.strategy.nextPeriod(start), valid);
            period.putValue(kind, registry);
            sensors.add(period);
        }
        return sensors;
    }

    /** The place of the bucket among the periods, or -1 while it lacks a row. */
    int indexOf(int bucket) {
        int index = 0;
        for (Iterator it = completeBuckets().keySet().iterator(); it.hasNext(); index++) {
            if (((Integer) it.next()).intValue() == bucket) {
                return index;
            }
        }
        return -1;
    }

    /** Bucket number to its rows, one per type in entry order; buckets lacking a row left out. */
    private Map completeBuckets() {
        List entries = new ArrayList(owner.entries);
        Map buckets = new TreeMap();
        for (int i = 0; i < entries.size(); i++) {
            List rows = ((BucketEntry) entries.get(i)).getRows();
            for (int j = 0; j < rows.size(); j++) {
                BucketPoller row = (BucketPoller) rows.get(j);
                Integer bucket = new Integer(row.getBucket());
                BucketPoller[] all = (BucketPoller[]) buckets.get(bucket);
                if (all == null) {
                    all = new BucketPoller[entries.size()];
                    buckets.put(bucket, all);
                }
                all[i] = row;
            }
        }
        for (Iterator it = buckets.values().iterator(); it.hasNext();) {
            if (java.util.Arrays.asList((Object[]) it.next()).contains(null)) {
                it.remove();
            }
        }
        return buckets;
    }
}

package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

/**
 * The buckets of the last periods, oldest first: adding beyond the period count drops the oldest.
 */
public final class BucketList {
    private final int periods;
    private final List buckets = new ArrayList();

    public BucketList(int periods) {
        this.periods = periods;
    }

    /** Adds the bucket and returns how many of the oldest were dropped to keep the period count. */
    public int add(Bucket bucket) {
        buckets.add(bucket);
        int dropped = 0;
        while (buckets.size() > periods) {
            buckets.remove(0);
            dropped++;
        }
        return dropped;
    }

    public Bucket get(int index) {
        return (Bucket) buckets.get(index);
    }

    public int count() {
        return buckets.size();
    }

    /** The buckets from first to last, both included (empty when last is before first). */
    public List range(int first, int last) {
        return last < first ? new ArrayList() : new ArrayList(buckets.subList(first, last + 1));
    }

    /** How many periods the list keeps. */
    public int periodCount() {
        return periods;
    }

    public void clear() {
        buckets.clear();
    }
}

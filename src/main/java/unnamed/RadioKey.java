/*
 * Key for a request of columns from one component context, carrying a delay and notify, persistent
 * and stored flags. The static factories resolve nodes through getItem and fill in the flags. The
 * private constructor sorts and de-duplicates the columns, so columns b, a, b become a, b, and
 * equals and hashCode do not depend on their order or repeats. createRequest turns the key into a
 * CompositeKey request, and getKey or getLegacyKey turns it into a DatabaseContext.
 */
package unnamed;

import java.util.Arrays;
import java.util.TreeSet;
import wmt.common.framework.ComponentContext;

public final class RadioKey {
    private ComponentContext context;
    /**
     * True only for a positive delay from a factory that passes delayable with notify off; it is
     * not part of equals or hashCode.
     */
    private final boolean delayed;
    private int delay;
    private boolean notify;
    private boolean persistent;
    private ColumnInfo[] defs;
    private final boolean legacy;
    private final boolean stored;

    public static RadioKey create(HierarchyNode node, ColumnInfo column) {
        return create(node, new ColumnInfo[]{column});
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            RadioKey key = (RadioKey) other;
            if (this.delay != key.delay) {
                return false;
            } else if (this.notify != key.notify) {
                return false;
            } else if (this.persistent != key.persistent) {
                return false;
            } else if (!this.context.equals(key.context)) {
                return false;
            } else if (!Arrays.equals(this.defs, key.defs)) {
                return false;
            } else if (this.legacy != key.legacy) {
                return false;
            } else {
                return this.stored == key.stored;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Mixes the same fields equals compares, so equal keys hash alike, and the sorted defs
        // make column order irrelevant.
        int hash = ((((this.context.hashCode() * 31 + this.delay) * 31 + (this.notify ? 1 : 0)) * 31 + (this.persistent ? 1 : 0)) * 31 + (this.stored ? 1 : 0)) * 31 + (this.legacy ? 1 : 0);

        for (int i = 0; i < this.defs.length; ++i) {
            hash = hash * 31 + this.defs[i].hashCode();
        }

        return hash;
    }

    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("TableRadioObjectKey(");
        buffer.append(this.context);

        for (int i = 0; i < this.defs.length; ++i) {
            buffer.append(",");
            buffer.append(this.defs[i]);
        }

        // Only the context, columns, delay and notify are printed; the other flags are left out.
        buffer.append("delay=");
        buffer.append(this.delay);
        buffer.append(",notify=");
        buffer.append(this.notify);
        buffer.append(")");
        return buffer.toString();
    }

    public static RadioKey create(HierarchyNode node, ColumnInfo... columns) {
        return create(node.getItem(), columns);
    }

    public static RadioKey create(ComponentContext context, ColumnInfo... columns) {
        return new RadioKey(context, columns, 0, false, false, false, false, false);
    }

    public static RadioKey createDelayed(HierarchyNode node, ColumnInfo... columns) {
        // Delay 4000 with delayable off, so isDelayed stays false for these keys.
        return create(node, columns, 4000);
    }

    public static RadioKey create(HierarchyNode node, ColumnInfo[] columns, int delay) {
        return create(node.getItem(), columns, delay);
    }

    public static RadioKey create(HierarchyNode node, ColumnInfo column, int delay) {
        return create(node.getItem(), column, delay);
    }

    public static RadioKey create(ComponentContext context, ColumnInfo column, int delay) {
        return create(context, new ColumnInfo[]{column}, delay);
    }

    public static RadioKey create(ComponentContext context, ColumnInfo[] columns, int delay) {
        return new RadioKey(context, columns, delay, false, false, false, false, false);
    }

    public static RadioKey create(ComponentContext context, int delay, ColumnInfo... columns) {
        // The only factory that passes delayable, and notify is off, so any positive delay, for
        // example 500, makes isDelayed true.
        return new RadioKey(context, columns, delay, false, false, false, true, false);
    }

    public static RadioKey createDelayed(ComponentContext context, ColumnInfo[] columns, int delay) {
        // Passes stored rather than delayable, so isRequired returns true and isDelayed false.
        return new RadioKey(context, columns, delay, false, false, true, false, false);
    }

    public static RadioKey create(ComponentContext context, ColumnInfo[] columns, int delay, boolean notify, boolean persistent) {
        return new RadioKey(context, columns, delay, notify, persistent, false, false, false);
    }

    private RadioKey(ComponentContext context, ColumnInfo[] columns, int delay, boolean notify, boolean persistent, boolean stored, boolean delayable, boolean reserved) {
        this.legacy = false;
        this.stored = stored;
        this.context = context;
        this.delayed = delay > 0 && delayable && !notify;

        for (int i = 0; i < columns.length; ++i) {
            // Null columns are rejected here only with assertions on; otherwise the TreeSet below
            // throws NullPointerException, and it also needs the columns to be Comparable.
            assert columns[i] != null : "def cannot be null";
        }

        // sorted and free of duplicates
        this.defs = (ColumnInfo[]) (new TreeSet(Arrays.asList(columns))).toArray(new ColumnInfo[0]);
        this.delay = delay;
        this.notify = notify;
        this.persistent = persistent;
    }

    public final ColumnInfo[] getDefs() {
        // Returns the internal array itself; changing its contents changes this key's equals and
        // hashCode.
        return this.defs;
    }

    public final boolean isDelayed() {
        return this.delayed;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final boolean isNotify() {
        return this.notify;
    }

    public final boolean hasNoDelay() {
        // A negative delay counts as neither delayed nor no-delay.
        return this.delay == 0;
    }

    public final boolean isPersistent() {
        return this.persistent;
    }

    public final AggregateProvider createRequest(int requestId) {
        return new CompositeKey(this.context, this.defs, requestId);
    }

    public final DatabaseContext getLegacyKey() {
        // Always passes true for persistence, whatever this key's persistent flag says.
        return DatabaseContext.forContext(this.context, true);
    }

    public final DatabaseContext getKey() {
        return DatabaseContext.forContext(this.context, this.persistent);
    }

    public final ComponentContext getContext() {
        return this.context;
    }

    public final boolean isRequired() {
        return this.stored;
    }

    public final boolean isLegacy() {
        return this.legacy;
    }
}

package unnamed;

import java.util.Objects;

import wmt.common.framework.ComponentContext;

/**
 * A request for one attribute: of a node (all its items) or of one context, with an optional
 * qualifier (such as a row), an interval in milliseconds (0 for none) and how it is read.
 * Equal requests can share one source.
 */
public final class ServiceRequest implements ManagedElement
{
    /** How the value is read: once, followed as the terminal changes it, as a series of all elements, in chunks. */
    private static final int PLAIN = 0, DEFERRED = 1, SERIES = 2, CHUNKED = 3;

    private final Object target;
    private final ColumnInfo column;
    private final Object qualifier;
    private final int interval;
    private final int kind;

    private ServiceRequest(Object target, ColumnInfo column, Object qualifier, int interval, int kind) {
        this.target = target;
        this.column = column;
        this.qualifier = qualifier;
        this.interval = interval;
        this.kind = kind;
    }

    public static ServiceRequest create(HierarchyNode node, ColumnInfo column) {
        return new ServiceRequest(node, column, null, 0, PLAIN);
    }

    public static ServiceRequest create(HierarchyNode node, ColumnInfo column, Object qualifier) {
        return new ServiceRequest(node, column, qualifier, 0, PLAIN);
    }

    public static ServiceRequest create(HierarchyNode node, ColumnInfo column, Object qualifier, int interval) {
        return new ServiceRequest(node, column, qualifier, interval, PLAIN);
    }

    public static ServiceRequest create(ComponentContext item, ColumnInfo column) {
        return new ServiceRequest(item, column, null, 0, PLAIN);
    }

    public static ServiceRequest create(ComponentContext item, ColumnInfo column, int interval) {
        return new ServiceRequest(item, column, null, interval, PLAIN);
    }

    public static ServiceRequest create(ComponentContext item, ColumnInfo column, Object qualifier) {
        return new ServiceRequest(item, column, qualifier, 0, PLAIN);
    }

    public static ServiceRequest create(ComponentContext item, ColumnInfo column, Object qualifier, int interval) {
        return new ServiceRequest(item, column, qualifier, interval, PLAIN);
    }

    public static ServiceRequest createDeferred(HierarchyNode node, ColumnInfo column) {
        return new ServiceRequest(node, column, null, 0, DEFERRED);
    }

    public static ServiceRequest createDeferred(ComponentContext item, ColumnInfo column) {
        return new ServiceRequest(item, column, null, 0, DEFERRED);
    }

    public static ServiceRequest createDeferred(ComponentContext item, ColumnInfo column, Object qualifier, int interval) {
        return new ServiceRequest(item, column, qualifier, interval, DEFERRED);
    }

    public static ServiceRequest createSeries(HierarchyNode node, ColumnInfo column) {
        return new ServiceRequest(node, column, null, 0, SERIES);
    }

    public static ServiceRequest createSeries(ComponentContext item, ColumnInfo column, int count) {
        return new ServiceRequest(item, column, null, count, SERIES);
    }

    public static ServiceRequest createChunked(ComponentContext item, ColumnInfo column, int interval) {
        return new ServiceRequest(item, column, null, interval, CHUNKED);
    }

    // Other names the callers use for create.
    public static ServiceRequest forColumn(ComponentContext item, ColumnInfo column, int interval) { return create(item, column, interval); }
    public static ServiceRequest forItem(ComponentContext item, ColumnInfo column) { return create(item, column); }
    public static ServiceRequest forItem(ComponentContext item, ColumnInfo column, Object qualifier) { return create(item, column, qualifier); }
    public static ServiceRequest ofItem(ComponentContext item, ColumnInfo column) { return create(item, column); }
    public static ServiceRequest forNode(HierarchyNode node, ColumnInfo column) { return create(node, column); }
    public static ServiceRequest forAttribute(HierarchyNode node, ColumnInfo column) { return create(node, column); }
    public static ServiceRequest single(HierarchyNode node, ColumnInfo column) { return create(node, column); }
    public static ServiceRequest combined(HierarchyNode node, ColumnInfo column) { return create(node, column); }

    /** The context the request is for: its own, or its node's. */
    public final ComponentContext getContext() {
        return target instanceof HierarchyNode ? ((HierarchyNode) target).getItem() : (ComponentContext) target;
    }

    public final ColumnInfo getInput() {
        return column;
    }

    public final ColumnInfo getColumn() {
        return column;
    }

    public final ColumnInfo getIdentity() {
        return column;
    }

    /** A deferred request is busy: its value is written to take effect rather than read. */
    public final Status getStatus() {
        return new Status() {
            public boolean isBusy() {
                return kind == DEFERRED;
            }
        };
    }

    public final boolean isClosed() {
        return false;
    }

    /** How often the value is read again: a plain or chunked request's interval, else 0. */
    public final int getInterval() {
        return kind == PLAIN || kind == CHUNKED ? interval : 0;
    }

    /** The instance of the value: a qualifier that is an instance or a row number, else the single value's. */
    public final VersionNumber getInstance() {
        return qualifier instanceof VersionNumber ? (VersionNumber) qualifier
             : qualifier instanceof Number ? new VersionNumber(((Number) qualifier).intValue()) : new VersionNumber();
    }

    /** A deferred value is followed: the terminal tells each change of it. */
    public final boolean isNotify() {
        return kind == DEFERRED;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof ServiceRequest)) {
            return false;
        }
        ServiceRequest other = (ServiceRequest) o;
        return Objects.equals(target, other.target) && Objects.equals(column, other.column) && Objects.equals(qualifier, other.qualifier) && interval == other.interval && kind == other.kind;
    }

    public final int hashCode() {
        return Objects.hash(target, column, qualifier, interval, kind);
    }
}

package unnamed;

/**
 * Marker of a status column: the longest status text it shows and the number of statuses, which
 * size the column.
 */
public final class StatusColumnInfo implements Marker {
    private final String prototype;
    private final int count;

    public StatusColumnInfo(String prototype, int count) {
        this.prototype = prototype;
        this.count = count;
    }

    public final String getPrototype() {
        return prototype;
    }

    public final int getCount() {
        return count;
    }
}

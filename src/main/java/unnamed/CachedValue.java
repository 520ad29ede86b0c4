/*
 * Gets a shared cell from the cache by address and forwards every Accessor call to that cell, so
 * reads, writes and listeners all act on the shared cell.
 */
package unnamed;

/** A terminal value through its module's cache (CellCache), so equal reads share one value. */
final class CachedValue implements Accessor {
    private final Accessor cell;

    CachedValue(Object address, CellCache cache, Accessor source) {
        // The cell is fetched once, at construction, and the source is handed to the cache along
        // with the address.
        cell = cache.get(address, source);
    }

    public Object getValue() {
        return cell.getValue();
    }

    public boolean setValue(Object value) {
        return cell.setValue(value);
    }

    public boolean hasOutput() {
        return cell.hasOutput();
    }

    public boolean isLocal() {
        return cell.isLocal();
    }

    public Selection getTarget() {
        return cell.getTarget();
    }

    public void addListener(Callback c) {
        cell.addListener(c);
    }

    public void removeListener(Callback c) {
        cell.removeListener(c);
    }

    public boolean isActive() {
        return cell.isActive();
    }
}

/*
 * Map entry whose value is read from and written to a ManagedMap under its key, instead of being
 * stored in the entry.
 */
package unnamed;

final class MapEntryValue extends KeyValueBase {
    private final ManagedMap map;

    MapEntryValue(ManagedMap map, Object key) {
        // The value field of the base stays null, since reads and writes go to the map.
        super(key, (Object) null);
        this.map = map;
    }

    public final Object getValue() {
        return map.get(key);
    }

    public final Object setValue(Object value) {
        return this.map.getMap().put(this.key, value);
    }
}

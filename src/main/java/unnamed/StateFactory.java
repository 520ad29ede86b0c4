/*
 * Builds each encoded enum value as a SyncClockSource from key and integer.
 */
package unnamed;

final class StateFactory extends UnknownValueFactory {
     public final EncodedEnum create(String key, int val) {
        return new SyncClockSource(key, val);
    }                 
}

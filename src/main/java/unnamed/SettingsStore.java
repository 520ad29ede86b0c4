/*
 * String-keyed store of protocol types backed by a hash map. put replaces any earlier value for
 * the same key, and get returns null for a key that was never put.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class SettingsStore
{
	// Map to store our key / value pairs in
    private final Map values;

    /**
     * The byte argument is ignored, and the no-argument constructor delegates here.
     */
    private SettingsStore(final byte b)
    {
        super();
        this.values = (Map) new HashMap();
    }

    public final void put(final String s, final ProtocolType value)
    {
        this.values.put(s, value);
    }

    public final ProtocolType get(final String s)
    {
        return (ProtocolType) this.values.get(s);
    }
    
    SettingsStore()
    {
        this((byte) 0);
    }
}

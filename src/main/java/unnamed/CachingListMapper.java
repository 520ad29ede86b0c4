package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caching layer for list mappings. Entries mapped for the previous
 * list are reused; only new entries are passed to the source mapper.
 */
public final class CachingListMapper
        implements ObjectMapper {
    /**
     * The source mapper.
     */
    private final ObjectMapper source;

    /**
     * The cached entries.
     */
    private Map cache =
            new HashMap();

    /**
     * Construct the caching layer.
     *
     * @param source the source mapper
     */
    public CachingListMapper(
            final ObjectMapper source) {
        super();
        this.source = source;
    }

    /**
     * Map a list of keys to a list of mapped objects.
     *
     * @param key the list of keys to map
     * @return the list of mapped objects
     */
    public final Object create(final Object key) throws IllegalAccessException, InstantiationException, java.lang.reflect.InvocationTargetException, UnknownEncodingException {
        final List keys = (List) key;
        final List result = new ArrayList();
        final Map newCache =
                new HashMap();
        // Lookups use only the previous call's cache, so keys missing from this list are dropped.
        // A key repeated in one list and absent from the previous list is mapped once per
        // occurrence, and the last result is kept.
        for (final Object entry : keys) {
            Object proxy = cache.get(entry);
            if (proxy == null)
                proxy = source.create(entry);
            newCache.put(entry, proxy);
            result.add(proxy);
        }
        cache = newCache;
        return result;
    }
}

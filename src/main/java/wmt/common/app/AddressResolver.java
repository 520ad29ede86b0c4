/*
 * Keeps one LazyHostResolver per address string, so each distinct address is looked up at most
 * once and later calls reuse the stored result.
 */
package wmt.common.app;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public final class AddressResolver {
    private Map cache = new HashMap();

    public final InetAddress resolve(String address) {
        return lookup(address).resolve();
    }

    private LazyHostResolver lookup(String address) {
        LazyHostResolver r;

        // Holding the map's lock across the get and put means two threads asking for the same new
        // address share one resolver.
        synchronized (cache) {
            r = (LazyHostResolver) cache.get(address);

            if (r == null) {
                r = new LazyHostResolver(this, address);
                cache.put(address, r);
            }
        }

        return r;
    }
}

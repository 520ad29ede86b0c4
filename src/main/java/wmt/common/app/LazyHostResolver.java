/*
 * Resolves one host name on first request and keeps the result; a failed lookup is stored as null
 * and never retried.
 */
package wmt.common.app;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class LazyHostResolver {
    private final String host;
    private final Object lock = new Object();

    private boolean resolved;
    private InetAddress address;

    public LazyHostResolver(AddressResolver resolver, String host) {
        this.host = host;
    }

    public final InetAddress resolve() {
        // The lock makes concurrent first callers wait for a single lookup instead of each
        // resolving the name.
        synchronized (lock) {
            if (!resolved) {
                try {
                    address = InetAddress.getByName(host);
                } catch (UnknownHostException e) {
                }

                resolved = true;
            }
        }

        return address;
    }
}

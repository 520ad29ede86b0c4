/*
 * Builds scope-specific accessors from one shared, monitor-cached provider. Each call wraps the
 * scope's cached source in a composite value that depends on that source and looks entries up
 * through the given limiter.
 */
package unnamed;

import java.util.ArrayList;

public final class CircuitSourceFactory {
    private static final Monitor cache = new Monitor();
    private static final CachedProvider sharedSource = new CachedProvider(
            new CircuitSourceBuilder(), cache);

    public static Accessor createSource(
            Scope context,
            final CircuitConnectable limiter) {
        final CachedProvider sharedSource = CircuitSourceFactory.sharedSource;
        final ArrayList list = new ArrayList();
        final Accessor source = sharedSource.get(context);
        final Accessor result = new CompositeValue(new MapLookupFunction(sharedSource, source, limiter, list),
            new Accessor[] { source });
        return result;
    }
}

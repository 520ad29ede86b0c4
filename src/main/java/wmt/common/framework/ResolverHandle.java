/*
 * Creates a NameResolver from the synchronizer's source, then adds and registers it with that same
 * synchronizer.
 */
package wmt.common.framework;

import unnamed.ComponentKeys;
import unnamed.CreationContext;

final class ResolverHandle {
	
    private NameResolver resolver;

    public ResolverHandle(PathSynchronizer synchronizer, CreationContext context) {
        // The created object must also be a PortNode and a SyncTarget, or the casts below throw.
        resolver = (NameResolver)synchronizer.source.create(ComponentKeys.NAME_RESOLVER, context, true);
        synchronizer.add((PortNode)resolver, true);
        synchronizer.register((SyncTarget)resolver);
    }

    public final NameResolver getResolver() {
        return resolver;
    }
}

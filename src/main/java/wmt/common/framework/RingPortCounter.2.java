package wmt.common.framework;

/**
 * Reads the offset from the ring's delegate on each call; it is never cached.
 */
final class RingPortCounter implements Offsettable {
    private LogicalRingComponent owner;
    
    RingPortCounter(final LogicalRingComponent ring, final ConnectionType connectionType) {
        owner = ring;
        context = connectionType;
    }
    
    private ConnectionType context;
    
    public final int getOffset() {
        return owner._ringDelegate.offsetFor(context);
    }

    
}

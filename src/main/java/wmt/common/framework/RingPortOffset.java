/*
 * Offset that asks the ring node's delegate for the outgoing index of its connection type on every
 * call, so it follows changes without caching.
 */
package wmt.common.framework;

/**
 * Dynamic offset value for ring ports.
 */
final class RingPortOffset implements Offsettable {

    private ConnectionType _type;
    private LogicalRingComponent _node;

    
    RingPortOffset(final LogicalRingComponent node, final ConnectionType type) {
        super();
        
        _node = node;
        _type = type;
    }


    public final int getOffset() {
        return _node._ringDelegate.getOutgoingIndex(_type);
    }

}

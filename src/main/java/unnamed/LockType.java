/*
 * Named lock kinds as fixed instances whose string form is the lock name. The private constructor
 * keeps new kinds inside this class.
 */
package unnamed;

public final class LockType
{
    private LockType(String name)
    {
        _name = name;
    }
    
    public final String toString()
    {
        return _name;
    }
    
    private final String _name;
    public static final LockType PROT_TX_ONLINE = new LockType("ProtTxOnlineLock");
    public static final LockType PROT_RX_ONLINE = new LockType("ProtRxOnlineLock");
    public static final LockType RING_EAST = new LockType("RingEastLock");
    public static final LockType RING_WEST = new LockType("RingWestLock");
    public static final LockType PROT_RX_SOURCE;

    static
    {
        new LockType("TribLoopback");
        PROT_RX_SOURCE = new LockType("ProtRxSourceLock");
    }
}

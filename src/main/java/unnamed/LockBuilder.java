package unnamed;

import wmt.common.framework.ControlId;
import wmt.common.framework.ControlType;

/**
 * Gives the id of a protection lock control by its name: "Tx Online Lock", "Rx Online Lock" or
 * "Rx Source Lock", the lock controls ControlId names.
 */
final class LockBuilder
{
    private static final ControlType[] LOCKS = {
        ControlId.LOCK_TX_ONLINE, ControlId.LOCK_RX_ONLINE, ControlId.LOCK_RX_SOURCE
    };

    private final String name;

    LockBuilder(String name)
    {
        this.name = name;
    }

    ControlId build()
    {
        for (int i = 0; i < LOCKS.length; i++)
            if (LOCKS[i].toString().equals(name))
                return new ControlId(LOCKS[i]);
        throw new IllegalArgumentException("No lock control " + name);
    }
}

package wmt.common.components;

import unnamed.ProtectionState;

/** The Rx/Tx online and source locks and modes of a protected pair. */
public interface ProtectionLocks {
    ProtectionState getRxOnlineLock();

    ProtectionState getRxSourceLock();

    ProtectionState getTxOnlineLock();

    ProtectionState getRxOnlineMode();

    ProtectionState getRxSourceMode();

    ProtectionState getTxOnlineMode();
}

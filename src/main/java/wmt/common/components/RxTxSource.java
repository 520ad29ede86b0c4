package wmt.common.components;

import unnamed.ProtectionState;
import wmt.common.framework.BusHandle;

/** The bus of a device and its Rx/Tx online and source locks and modes, as a lock panel shows them. */
public interface RxTxSource {
    BusHandle getBus();

    ProtectionState getRxOnlineLock();

    ProtectionState getRxSourceLock();

    ProtectionState getTxOnlineLock();

    ProtectionState getRxOnlineMode();

    ProtectionState getRxSourceMode();

    ProtectionState getTxOnlineMode();
}

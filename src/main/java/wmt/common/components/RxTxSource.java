package wmt.common.components;

import unnamed.LockMode;
import wmt.common.framework.BusHandle;

/** The bus of a device and its Rx/Tx online and source locks and modes, as a lock panel shows them. */
public interface RxTxSource {
    BusHandle getBus();

    LockMode getRxOnlineLock();

    LockMode getRxSourceLock();

    LockMode getTxOnlineLock();

    LockMode getRxOnlineMode();

    LockMode getRxSourceMode();

    LockMode getTxOnlineMode();
}

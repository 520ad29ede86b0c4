package wmt.common.components;

import wmt.common.framework.BusHandle;

/** The bus of a device and its Rx/Tx online and source locks and modes, as a lock panel shows them. */
public interface RxTxSource extends ProtectionLocks {
    BusHandle getBus();
}

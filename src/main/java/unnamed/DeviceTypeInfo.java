/*
 * Transaction handler whose constructor registers three lock types for protection TX online, RX
 * online and RX source. Each registration pairs the LockType with a status attribute and then a
 * control attribute.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class DeviceTypeInfo extends AbstractTransactionHandler {
    public DeviceTypeInfo(final String executiveTaskId,
            final AddressBearing parentNodeId,
            final Changeable parentEntity, final Populatable monitor) {
        super(executiveTaskId, parentNodeId, parentEntity, monitor);

        registerHandler(LockType.PROT_TX_ONLINE, Attributes2.PROT_TX_ONLINE_STATUS,
                Attributes2.PROT_TX_ONLINE_CONTROL);
        registerHandler(LockType.PROT_RX_ONLINE, Attributes2.PROT_RX_ONLINE_STATUS,
                Attributes2.PROT_RX_ONLINE_CONTROL);
        registerHandler(LockType.PROT_RX_SOURCE, Attributes2.PROT_RX_SOURCE_STATUS,
                Attributes2.PROT_RX_SOURCE_CONTROL);
    }
}

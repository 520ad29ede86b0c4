/*
 * Lets a DeviceDetailPanel serve as an RxTxSource by reading the panel's fields on each call. The
 * bus comes from the panel's optionalFields, and every lock and mode getter asks the panel's
 * sensorFields.
 */
package wmt.common.components;

import unnamed.ProtectionState;
import wmt.common.framework.BusHandle;

/** A device detail's bus and the Rx/Tx locks and modes of its fields, for its lock panel. */
final class DeviceRxTxSource implements RxTxSource {
    private final DeviceDetailPanel panel;

    DeviceRxTxSource(DeviceDetailPanel panel) {
        this.panel = panel;
    }

    public BusHandle getBus() {
        // Nothing is cached here: each call reads the field the panel holds at that moment.
        return panel.optionalFields;
    }

    public ProtectionState getRxOnlineLock() {
        return panel.sensorFields.getRxOnlineLock();
    }

    public ProtectionState getRxSourceLock() {
        return panel.sensorFields.getRxSourceLock();
    }

    public ProtectionState getTxOnlineLock() {
        return panel.sensorFields.getTxOnlineLock();
    }

    public ProtectionState getRxOnlineMode() {
        return panel.sensorFields.getRxOnlineMode();
    }

    public ProtectionState getRxSourceMode() {
        return panel.sensorFields.getRxSourceMode();
    }

    public ProtectionState getTxOnlineMode() {
        return panel.sensorFields.getTxOnlineMode();
    }
}

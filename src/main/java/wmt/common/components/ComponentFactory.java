package wmt.common.components;

import unnamed.DeviceModel;

/** Builds the online lock view of a device's detail panel. */
public interface ComponentFactory {
    OnlineLockView createPanel(RxTxSource source, DeviceModel context);
}

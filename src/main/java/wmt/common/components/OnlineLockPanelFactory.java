/*
 * Factory whose createPanel builds a new OnlineLockPanel on each call from the given source and
 * device model.
 */
package wmt.common.components;

import unnamed.DeviceModel;

public final class OnlineLockPanelFactory implements ComponentFactory {
    public final OnlineLockView createPanel(RxTxSource source, DeviceModel context) {
        return new OnlineLockPanel(source, context);
    }
}

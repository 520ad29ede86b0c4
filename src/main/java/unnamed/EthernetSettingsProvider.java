/*
 * Evaluates to a CircuitConnectable with default direction, the limit key, the default port type
 * and ethernet-and-TDM mode, carrying the SDH unit of the Ethernet entry in the current size map.
 */
package unnamed;

import wmt.common.framework.PortDirection;
import wmt.common.framework.SdhMode;

final class EthernetSettingsProvider implements Evaluator {
    EthernetSettingsProvider(TdmTributaryPanel panel, Accessor mirror) {
        sizeSource = mirror;
    }

    public final Object evaluate(Accessor args[]) {
        EthernetSettingsProvider self = this;
        TypeSizeMap sizes = (TypeSizeMap)self.sizeSource.getValue();
        ConnectionSize size = sizes.getSize(MediaKind.ethernet);
        SdhMode unit = size.getUnit();
        // A new object is built on every evaluation, so separate calls never return the same
        // instance.
        Object obj = new CircuitConnectable(PortDirection.DEFAULT_DIRECTION, PortAllocationModel.limitKey, PortType.defaultType, PortMode.ethernetAndTdm, unit);
        return obj;
    }
    private Accessor sizeSource;

}

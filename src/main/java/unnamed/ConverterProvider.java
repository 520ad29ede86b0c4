/*
 * Evaluates to the Ethernet size's converter when that size's unit matches the capability of the
 * circuit type read from the type accessor; otherwise evaluates to the capability itself.
 */
package unnamed;

import wmt.common.framework.SdhMode;

final class ConverterProvider implements Evaluator {
    ConverterProvider(TdmTributaryPanel panel, Accessor mirror, Accessor sizes) {
        typeSource = mirror;
        sizeSource = sizes;
    }

    public final Object evaluate(Accessor args[]) {
        ConverterProvider self = this;
        CircuitType type = (CircuitType)self.typeSource.getValue();
        SdhMode capability = type.getCapability();
        ConnectionSize size = ((TypeSizeMap)self.sizeSource.getValue()).getSize(MediaKind.ethernet);
        // The result type varies: callers get an SdhMode when the units differ and the converter
        // when they are the same object.
        return size.getUnit() != capability ? (Object) capability : size.getConverter();
    }

    private Accessor typeSource;
    private Accessor sizeSource;
}

/*
 * A one-way converter. create maps a DecimalValue circuit code through CircuitType and its SdhMode
 * to the mode's encoding, returned as an Integer. toNumber is not a supported direction. The
 * static block records whether assertions are off for PerformancePanel2.
 */
package unnamed;

final class EncodingCodec implements ValueConverter
{
    private static boolean assertionsDisabled;
    private static Class panelClass;
    
    EncodingCodec(final PerformancePanel2 panel) {
        super();
    }
    
    public final Object create(final Object o) {
        final int intValue = ((DecimalValue)o).intValue();
        final CircuitType forValue = CircuitType.forCode(intValue);
        final wmt.common.framework.SdhMode mode = forValue.getMode();
        return new Integer(mode.getEncoding());
    }
    
    public final Object toNumber(final Object o) {
        // With assertions enabled for PerformancePanel2 this throws. With them disabled it returns
        // null.
        if (!EncodingCodec.assertionsDisabled) {
            throw new AssertionError("Should not happen.");
        }
        return null;
    }
    
    static {
        // The Class is cached in a static field. Taking the component type of an empty array
        // yields PerformancePanel2's Class object.
        Class panelClass = EncodingCodec.panelClass;
        if (panelClass == null) {
            panelClass = new PerformancePanel2[0].getClass().getComponentType();
            EncodingCodec.panelClass = panelClass;
        }
        EncodingCodec.assertionsDisabled = !panelClass.desiredAssertionStatus();
    }
}

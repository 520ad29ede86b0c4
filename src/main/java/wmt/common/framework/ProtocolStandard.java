/*
 * Fixed set of three protocol standard constants, ansi, etsi and unknown, with ordinals 0 to 2,
 * registered with TypesafeEnum when the class loads.
 */
package wmt.common.framework;

import unnamed.TypesafeEnum;

public final class ProtocolStandard extends TypesafeEnum {

    public static final ProtocolStandard ansi = new ProtocolStandard("ansi", 0);

    public static final ProtocolStandard etsi = new ProtocolStandard("etsi", 1);

    public static final ProtocolStandard unknown = new ProtocolStandard("unknown", 2);

    private static final ProtocolStandard[] enums = new ProtocolStandard[] {
            ansi, etsi, unknown
    }.clone();

    static {
        // Runs after the constants and the array above, because static initialization follows text
        // order, so the registered array holds no nulls.
        TypesafeEnum.registerValues(enums, ProtocolStandard.class);
    }

    private ProtocolStandard(String aName, int aOrdinal) {
        super(aName, aOrdinal);
    }
}

/*
 * An encoded enumeration of tributary directions: None (0), Line Facing (1) and Bus Facing (2),
 * with a codec over the class built once all three exist.
 */
package unnamed;

public final class TributaryDirection extends EncodedEnum {
     static {
        // None is constructed but stored in no field, so no constant of this class refers to it.
        new TributaryDirection("None", 0);
        lineFacing = new TributaryDirection("Line Facing", 1);
        busFacing = new TributaryDirection("Bus Facing", 2);
        // Created after the values; enumType is filled lazily with this class.
        directionDescriptor = new EnumCodec("TributaryDircetion", TributaryDirection.enumType != null ? TributaryDirection.enumType : (TributaryDirection.enumType = new TributaryDirection[0].getClass().getComponentType()), new NameFactory());
    }

    private TributaryDirection(String s, int i, byte b) {
        super(s, i);
    }

    TributaryDirection(String s, int i) {
        this(s, i, (byte) 0);
    }

    public static final TributaryDirection lineFacing;
    public static final TributaryDirection busFacing;
    public static final EnumCodec directionDescriptor;
    private static Class enumType;
}

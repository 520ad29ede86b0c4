/*
 * Encoded enumeration of line codes with integer codes 0 to 4. NONE (also named by DEFAULT) and
 * AMI have fields. The other three entries are created in the static block without fields, so
 * fromCode is the only way this class reaches them.
 */
package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.EnumCodec;

public final class LineCode extends EncodedEnum {
	
    private static Class elementType;
    public static final EnumCodec encodingType;
    public static final LineCode NONE;
    public static final LineCode AMI;
    /** A port's line code before one is set: none. */
    public static final LineCode DEFAULT;

    private LineCode(String label, int ordinal) {
    	super(label, ordinal);

    }

    /**
     * Looks the code up among the LineCode entries through getEnumerationEntry. The Class object
     * is cached in the same way as in the static block.
     */
    public static LineCode fromCode(int value) {
        Class enumClass = elementType;
        if(enumClass == null)
        	enumClass = elementType = (new LineCode[0]).getClass().getComponentType();
        return (LineCode) getEnumerationEntry(enumClass, value);
    }

    static  {
        Class enumClass = elementType;
        if(enumClass == null)
        	enumClass = elementType = (new LineCode[0]).getClass().getComponentType();
        // The codec is built before any entry exists.
        encodingType = new EnumCodec("encoding type", enumClass, null);
        NONE = new LineCode("NONE", 0);
        DEFAULT = NONE;
        AMI = new LineCode("AMI", 1);
        new LineCode("B8ZS", 2);
        new LineCode("B3ZS", 3);
        new LineCode("HDB3", 4);
    }

}

package unnamed;

/**
 *  Defines the type of framing to be used in SDH or SONET running
 */
public final class FramingType {
    /**
     * undelying object name
     */
    private String name;

    /**
     * underlying object code
     */
    private int code;

    /**
     * Private constructor
     *
     * @param name of the framing type
     * @param code of the framing type
     */
    private FramingType(String name, int code) {
        // These asserts run only when assertions are enabled. The only callers are the two
        // constants below, with codes 1 and 2.
        assert name != null;
        assert code >= 0;
        this.name = name;
        this.code = code;
    }

    /**
     * @return code
     */
    public final int getCode() {
        return(this.code);
    }

    /**
     * @return name of Framing Type
     */
    public final String toString() {
        return(this.name);
    }

    /**
     * Fetches framing type from code value, only codes 1 and 2 are
     * valid
     *
     * @param code for identifying framing type
     * @return framing type corresponding to passed in code
     */
    public static FramingType fromCode(int code) {
        FramingType retVal = null;
        // Codes match the constants: 1 gives sonet, 2 gives sdh, and anything else throws
        // IllegalArgumentException. The method never returns null.
        switch(code) {
            case 1: {
                retVal = FramingType.sonet;
                break;
            }
            case 2: {
                retVal = FramingType.sdh;
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        return(retVal);
    }

    /**
     * Fixed FramingType for SONET
     */
    public static final FramingType sonet = new FramingType("SONET", 1);

    /**
     * Fixed FramingType for SDH
     */
    public static final FramingType sdh = new FramingType("SDH", 2);

}

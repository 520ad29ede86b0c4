package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the attributes of an object definition: its type name gives the type code that
 * ObjectDefinitions creates and reads its values by.
 */
final class TypeParser {
    private static final Map codes = new HashMap();

    static {
        codes.put("INTEGER", Byte.valueOf((byte) 2));
        codes.put("OCTET_STRING", Byte.valueOf((byte) 4));
        codes.put("DISPLAY_STRING", Byte.valueOf((byte) 20));
        codes.put("DATE_AND_TIME", Byte.valueOf((byte) 36));
        codes.put("IP_ADDRESS", Byte.valueOf((byte) 64));
        codes.put("COUNTER32", Byte.valueOf((byte) 65));
        codes.put("GAUGE32", Byte.valueOf((byte) 66));
        codes.put("TRUTH_VALUE", Byte.valueOf((byte) 68));
        codes.put("BITS", Byte.valueOf((byte) 69));
        codes.put("COUNTER64", Byte.valueOf((byte) 70));
        codes.put("CONTEXT", Byte.valueOf((byte) 116));
    }

    private TypeParser() {
    }

    /** The type code of a type name; an unknown name throws IllegalArgumentException. */
    static Byte parseType(String name) {
        Byte code = (Byte) codes.get(name);
        if (code == null) {
            throw new IllegalArgumentException("Unknown object type " + name);
        }
        return code;
    }

    /** "true" in any case is true; anything else, or no value, is false. */
    static Boolean parseFlag(String value) {
        return Boolean.valueOf(value);
    }
}

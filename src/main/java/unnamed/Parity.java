/*
 * An encoded enumeration of serial parity settings with codes 1 to 5, of which only No parity has
 * a named constant. fromIndex resolves a code through getEnumerationEntry, using the Parity class
 * cached in enumClass after the first call.
 */
package unnamed;

public final class Parity extends EncodedEnum {
    public static final Parity NO_PARITY = new Parity(
	"No parity", 
	1
    );
    private static Class enumClass;

    private Parity(String name, int ordinal) {
	super(
	    name, 
	    ordinal
	);
    }

    public static Parity fromIndex(int index) {
	Class type = enumClass;
	if (type == null) {
	    type = new Parity[0].getClass().getComponentType();
	    enumClass = type;
	}
	return (Parity)getEnumerationEntry(
	    type, 
	    index
	);
    }

    static {
	new Parity(
	    "Odd parity", 
	    2
	);
	new Parity(
	    "Even parity", 
	    3
	);
	new Parity(
	    "Mark parity", 
	    4
	);
	new Parity(
	    "Space parity", 
	    5
	);
    }
}

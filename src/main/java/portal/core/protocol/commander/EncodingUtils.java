package portal.core.protocol.commander;

import unnamed.BadInputException;

/** Strict decoding of the terminal's two-valued integers: 1 is true (supported), 2 false; others throw. */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static boolean decodeBoolean(int value) {
        if (value != 1 && value != 2) {
            throw new BadInputException("Not a truth value: " + value);
        }
        return value == 1;
    }

    public static boolean decodeCapability(int value) {
        return decodeBoolean(value);
    }
}

/*
 * An unchecked IllegalArgumentException subtype, with an optional message, for rejecting invalid
 * values.
 */
package unnamed;

public final class InvalidValueException extends IllegalArgumentException {

    public InvalidValueException() {
    }

    public InvalidValueException(String s) {
        super(s);
    }
}

package unnamed;

/**
 * The value an enum's factory makes for a code that has no constant of its own.
 */
public final class UnknownEnumValue extends EncodedEnum {

    public UnknownEnumValue(String name, int value) {
        super(name, value);
    }

    public UnknownEnumValue(String name, int value, int unused) {
        this(name, value);
    }
}

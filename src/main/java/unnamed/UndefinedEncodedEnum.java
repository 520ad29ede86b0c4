package unnamed;

/**
 * The coded value PatternFactory makes for a code that has no constant of its own, named by the
 * description it is given. Nothing reads its two flags (both false there), so they are not kept.
 */
public final class UndefinedEncodedEnum extends EncodedEnum {

    public UndefinedEncodedEnum(int value, String description, boolean first, boolean second) {
        super(description, value);
    }
}

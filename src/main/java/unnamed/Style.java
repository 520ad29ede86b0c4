package unnamed;

/**
 * The asynchronous type of an auxiliary port, by the terminal's code. Only the default type is
 * named by the program.
 */
public final class Style extends EncodedEnum {
    public static final Style DEFAULT = new Style("default", 1);

    private Style(String name, int code) {
        super(name, code);
    }

    /** Throws IllegalArgumentException for a code with no type. */
    public static Style fromCode(int code) {
        return (Style) getEnumerationEntry(Style.class, code);
    }
}

package wmt.common.framework;

/**
 * Texts shown in place of a value: MARKED stands for a value the terminal does not have.
 */
public final class DisplayStyles {
    public static final DisplayStyles MARKED = new DisplayStyles("N/A");

    private final String text;

    private DisplayStyles(String text) {
        this.text = text;
    }

    public String get() {
        return text;
    }
}

package wmt.common.framework;

/**
 * A text as a value a holder keeps: its text, shown as it is.
 */
public final class TextValue {
    private final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        return text;
    }
}

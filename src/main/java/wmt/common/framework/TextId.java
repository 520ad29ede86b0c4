/*
 * Wraps a text as an ErrorReport whose equality, hash and string form come from that text alone.
 */
package wmt.common.framework;

public final class TextId implements ErrorReport {
    private final String text;

    public TextId(String text) {
        this.text = text;
    }

    public final String getText() { return this.text; }
    public final String toString() { return this.text; }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextId)) return false;

        final TextId textId = (TextId) o;

        if (!text.equals(textId.text)) return false;

        return true;
    }

    public int hashCode() { return text.hashCode(); }
}

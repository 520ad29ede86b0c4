package unnamed;

/**
 * A caption with the width (or order) it is shown with; the text may be null.
 */
public final class Label {
    final int width;
    final String text;

    public Label(int width, String text) {
        this.width = width;
        this.text = text;
    }

    public String getName() {
        return text;
    }

    public String toString() {
        return text;
    }
}

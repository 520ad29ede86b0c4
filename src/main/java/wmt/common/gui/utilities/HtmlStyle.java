package wmt.common.gui.utilities;

/** Turns a value into display text. */
public final class HtmlStyle {
    public static final HtmlStyle DEFAULT = new HtmlStyle();

    private HtmlStyle() {
    }

    /** The value's text (empty for null), escaped for HTML when html is true. */
    public String format(Object value, boolean html) {
        String text = value == null ? "" : value.toString();
        return html ? HtmlBuilder.escape(text) : text;
    }
}

package wmt.common.gui.utilities;

import unnamed.Describable;
import unnamed.Describable3;
import unnamed.Labeled;

/** Turns a value into display text. */
public final class HtmlStyle {
    public static final HtmlStyle DEFAULT = new HtmlStyle();

    private HtmlStyle() {
    }

    /**
     * The value's own display text (a text as itself, a Labeled's text, a Describable3's label, a Describable's
     * description; empty for null or a value with none), escaped for HTML when html is true.
     */
    public String format(Object value, boolean html) {
        String text = null;
        if (value instanceof String)
            text = (String) value;
        else if (value instanceof Labeled)
            text = ((Labeled) value).getText();
        else if (value instanceof Describable3)
            text = ((Describable3) value).getLabel();
        else if (value instanceof Describable)
            text = ((Describable) value).getDescription();
        if (text == null)
            text = "";
        return html ? HtmlBuilder.escape(text) : text;
    }
}

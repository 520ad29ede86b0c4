/*
 * Value description that pairs a required label with a format, pattern, nullability, value and
 * width, plus mutable metadata set through setMeta. Equality and hashCode use only the label and
 * the default metadata. The display label and display width come from the default metadata when
 * its text is non-null, otherwise from the metadata set later.
 */
package unnamed;

import java.text.Format;

public final class FormattedValue
{
    private final String label;
    private final Format format;
    private final String pattern;
    private final boolean nullable;
    private final Object value;
    private final int width;
    /**
     * The only mutable field; it stays null until setMeta is called and is not used by equals or
     * hashCode.
     */
    private Label meta;
    private final Label defaultMeta;
    private static boolean assertionsDisabled;

    static
    {
        assertionsDisabled = !(unnamed.FormattedValue.class).desiredAssertionStatus();
    }

    public FormattedValue(String label, Format format)
    {
        this(label, format, null, false, null, 0, new Label(0, null));
    }

    public FormattedValue(String label, Format format, int width)
    {
        this(label, format, null, false, null, width, new Label(0, null));
    }

    public FormattedValue(String label, Format format, String pattern, boolean nullable, Object value, int width, Label defaultMeta)
    {
        this.defaultMeta = defaultMeta;
        // Only checked when assertions are enabled; equals and hashCode call methods on the label.
        if (!assertionsDisabled && label == null)
            throw new AssertionError();
        this.label = label;
        this.format = format;
        this.pattern = pattern;
        this.nullable = nullable;
        this.value = value;
        this.width = width;
    }

    public final int getWidth()
    {
        return width;
    }

    public final String getLabel()
    {
        return label;
    }

    public final Label getMeta()
    {
        return meta;
    }

    public final void setMeta(Label meta)
    {
        this.meta = meta;
    }

    public final String toString()
    {
        return label;
    }

    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj == null || getClass() != obj.getClass())
                return false;
            FormattedValue other = (FormattedValue)obj;
            // Format, pattern, nullability, value, width and meta do not affect equality, which
            // keeps equals consistent with hashCode.
            if (!defaultMeta.equals(other.defaultMeta))
                return false;
            if (!label.equals(other.label))
                return false;
        }
        return true;
    }

    public final int hashCode()
    {
        return label.hashCode() + defaultMeta.hashCode();
    }

    public final Format getFormat()
    {
        return format;
    }

    public final String getPattern()
    {
        return pattern;
    }

    public final boolean isNullable()
    {
        return nullable;
    }

    public final Object getValue()
    {
        return value;
    }

    public final String getDisplayLabel()
    {
        // Default metadata text wins; otherwise setMeta must already have been called, because
        // meta's text is read.
        return defaultMeta.text == null ? meta.text : defaultMeta.text;
    }

    /** The category the value is listed under: its display label, else its metadata's name. */
    public final String getCategory()
    {
        String text = getDisplayLabel();
        return text != null ? text : meta.getName();
    }

    /** The path a performance filter shows or hides the value by: its category. */
    public final String getPath()
    {
        return getCategory();
    }

    public final int getDisplayWidth()
    {
        // meta's width is used only when the default text is null and meta is set; in every other
        // case the default width is used.
        return defaultMeta.text == null && meta != null ? meta.width : defaultMeta.width;
    }
}

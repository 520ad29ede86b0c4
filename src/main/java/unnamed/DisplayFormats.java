package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The formats a value is shown in: PLAIN its own text, DEFAULT a number with two decimals
 * (NumberFormats' decimal format; any other value its own text).
 */
public final class DisplayFormats extends Format implements ObjectMapper {
  public static final DisplayFormats PLAIN = new DisplayFormats(null);
  public static final DisplayFormats DEFAULT = new DisplayFormats(NumberFormats.getInstance().getDecimalFormat());

  private final Format numberFormat;

  private DisplayFormats(final Format numberFormat) {
    this.numberFormat = numberFormat;
  }

  /** The value's text in this format. */
  public final Object create(final Object value) {
    return format(value);
  }

  public final StringBuffer format(final Object value, final StringBuffer text, final FieldPosition position) {
    if (numberFormat != null && value instanceof Number) {
      return numberFormat.format(value, text, position);
    }
    return text.append(value);
  }

  public final Object parseObject(final String text, final ParsePosition position) {
    return numberFormat == null ? new PassThroughFormat().parseObject(text, position) : numberFormat.parseObject(text, position);
  }
}

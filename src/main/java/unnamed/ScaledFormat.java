/*
 * A Format that wraps a delegate and applies a fixed factor. Each parsed result goes through
 * DecimalValue.multiply with the factor, and each value to format first goes through divide by the
 * factor. Both paths cast to DecimalValue.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class ScaledFormat extends Format {
  private final Format delegate;
  private final double factor;

  public ScaledFormat(double factor, Format delegate) {
    this.factor = factor;
    this.delegate = delegate;
  }

  public final Object parseObject(String text, ParsePosition position) {
    return ((DecimalValue) this.delegate.parseObject(text, position)).multiply(new DecimalValue(this.factor));
  }

  public final StringBuffer format(Object value, StringBuffer buffer, FieldPosition position) {
    return this.delegate.format(((DecimalValue) value).divide(new DecimalValue(this.factor)), buffer, position);
  }
}

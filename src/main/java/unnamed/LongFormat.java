/*
 * A Format that prints a Number as a long via Formatting.format with flag false. Parsing is not
 * supported and always yields null.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

final class LongFormat extends Format {
    public final StringBuffer format(final Object o, final StringBuffer sb, final FieldPosition fieldPosition) {
        // longValue truncates fractions, so 2.9 prints as 2. A non-Number argument fails the cast.
        return sb.append(Formatting.format(((Number)o).longValue(), false));
    }

    public final Object parseObject(final String s, final ParsePosition parsePosition) {
        return null;
    }
}

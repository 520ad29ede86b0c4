/*
 * Formats numbers as whole numbers with thousands grouping, and parses them, through a
 * DecimalFormat with pattern #,##0.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public final class WholeNumberFormat extends NumberFormat
{
  private DecimalFormat decimalFormat;

  public WholeNumberFormat()
  {
    this.decimalFormat = new DecimalFormat("#,##0");
  }

  public final StringBuffer format(double dbl,
                             StringBuffer strbuf,
                             FieldPosition fldpos)
  {
    // Positive fractions below 1 are raised to 1 so they do not print as 0; for example, 0.3 gives
    // "1", while 1234.6 gives "1,235".
    if (dbl > 0 && dbl < 1)
    {
      dbl = 1;
    }

    return this.decimalFormat.format(dbl,
                                     strbuf,
                                     fldpos);
  }

  public final StringBuffer format(long lng,
                             StringBuffer strbuf,
                             FieldPosition fldpos)
  {
    return this.decimalFormat.format(lng,
                                     strbuf,
                                     fldpos);
  }

  public final Number parse(String str, ParsePosition pp)
  {
    return this.decimalFormat.parse(str, pp);
  }
}

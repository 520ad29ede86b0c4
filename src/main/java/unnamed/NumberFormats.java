/*
 * Singleton holding three shared decimal formats, built once in the static initializer with
 * symbols for the default locale. Infinity prints as *** and NaN as ---.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class NumberFormats {
  private static NumberFormats instance;
  private final DecimalFormat integerFormat;
  private final DecimalFormat decimalFormat;
  private final DecimalFormat scientificFormat;

  private NumberFormats() {
    final DecimalFormatSymbols ourSymbols = new DecimalFormatSymbols();
    ourSymbols.setInfinity("***");
    ourSymbols.setNaN("---");
    // Under a locale with comma grouping and a dot decimal, 1234.56 prints as 1,235 here, 1,234.56
    // in the decimal format and 1.23E3 in the scientific format.
    integerFormat = new DecimalFormat("#,##0", ourSymbols);
    decimalFormat = new DecimalFormat("#,##0.00", ourSymbols);
    scientificFormat = new DecimalFormat("0.00E0", ourSymbols);
  }

  /**
   * Returns the same instance on each call, so its DecimalFormat objects are shared, and
   * DecimalFormat is not synchronized.
   */
  public static NumberFormats getInstance() {
    return instance;
  }

  public final DecimalFormat getIntegerFormat() {
    return integerFormat;
  }

  public final DecimalFormat getDecimalFormat() {
    return decimalFormat;
  }

  public final DecimalFormat getScientificFormat() {
    return scientificFormat;
  }

  static {
    instance = new NumberFormats();
  }
}

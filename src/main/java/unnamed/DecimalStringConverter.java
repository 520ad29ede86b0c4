package unnamed;

import java.math.BigDecimal;

/**
 * Converts a String to a DecimalValue
 */
final class DecimalStringConverter implements ObjectMapper {

  public final Object create(Object value) {
    String str = (String)value;
    // Non-numeric text throws NumberFormatException; null throws NullPointerException.
    return new DecimalValue(new BigDecimal(str));
  }

}

package unnamed;

/**
 * A minor wrapping accessor to convert a String value to a value of a known 
 * type based on another accessor.
 */
final class ConvertingFunction implements Evaluator {
  private Accessor typeSource;
  private Accessor valueSource;
  ConvertingFunction(Accessor typeSource, Accessor valueSource) {
    this.typeSource = typeSource;
    this.valueSource = valueSource;
  }

/**
 * Codes 2 and 4 parse the string value, and code 20 returns it as is; any other code throws
 * UnsupportedOperationException.
 */
public final Object evaluate(Accessor[] parameter) {
// Ignore the parameters.


  DecimalValue number = (DecimalValue)typeSource.getValue();
  switch (number.intValue()) {
    case 2: // Integer
      // Text that is not a decimal int throws NumberFormatException.
      return new DecimalValue(Integer.parseInt((String)valueSource.getValue()));
    case 4: // Octets
      return new ByteArrayValue(TextUtil.hexToBytes((String)valueSource.getValue()));
    case 20:
      return valueSource.getValue();
  }
  // Unsupported format type.
  throw new UnsupportedOperationException();
}

}

/*
 * Converts DecimalValue objects with one fixed factor given at construction: toNumber multiplies
 * by it and create applies scale with it.
 */
package unnamed;

public final class ScaleOperator implements ValueConverter {
  private DecimalValue scaleFactor;

  @Override
  public final Object toNumber(Object value) {
    // Any other value type throws ClassCastException.
    return ((DecimalValue) value).multiply(this.scaleFactor);
  }

  @Override
  public final Object create(Object value) {
    return ((DecimalValue) value).scale(this.scaleFactor);
  }

  public ScaleOperator(double scale) {
    this.scaleFactor = new DecimalValue(scale);
  }
}

/*
 * Gives a ValuePair whose bounds are set once at construction and wrapped as DecimalValues; first
 * is the minimum and second the maximum.
 */
package unnamed;

/**
 * Fixed bounds, such as 0 to 255.
 */
final class FixedValuePair implements ValuePair
{
  private final DecimalValue minimum;
  private final DecimalValue maximum;

  FixedValuePair(int minimum, int maximum)
  {
    this.minimum = new DecimalValue(minimum);
    this.maximum = new DecimalValue(maximum);
  }

  public final DecimalValue first()
  {
    return minimum;
  }

  public final DecimalValue second()
  {
    return maximum;
  }
}

package unnamed;

/**
 * Bounds from zero up to the value a source holds, such as a licensed capacity.
 */
final class AccessorValuePair implements ValuePair
{
  private static final DecimalValue ZERO = new DecimalValue(0);

  private final Accessor maximum;

  AccessorValuePair(Accessor maximum)
  {
    this.maximum = maximum;
  }

  public final DecimalValue first()
  {
    return ZERO;
  }

  public final DecimalValue second()
  {
    return (DecimalValue) maximum.getValue();
  }
}

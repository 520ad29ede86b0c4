/*
 * Divides the first of two accessor values by the second as DecimalValues. The division uses the
 * scale and precision fixed at construction, or the plain divide when none were given.
 */
package unnamed;

public final class DivideOperation
    implements Evaluator
{
  private final int scale;
  private final int precision;
  private final boolean hasScale;
  private static boolean assertionsDisabled = !DivideOperation.class.desiredAssertionStatus();

  public DivideOperation()
  {
    hasScale = false;
    precision = 0;
    scale = 0;
  }

  public DivideOperation(int i, int j)
  {
    hasScale = true;
    
    // The first constructor argument becomes the scale and the second the precision.
    precision = j;
    
    scale = i;
  }

  public final Object evaluate(Accessor accessors[])
  {
    // The two-accessor check runs only when assertions are enabled for this class; otherwise a
    // shorter array fails at the index.
    if (!assertionsDisabled && accessors.length != 2)
      throw new AssertionError();
    DecimalValue dividend = (DecimalValue)accessors[0].get();
    DecimalValue divisor = (DecimalValue)accessors[1].get();
    if (hasScale)
      return dividend.divide(divisor, scale, precision);
    else
      return dividend.divide(divisor);
  }
}

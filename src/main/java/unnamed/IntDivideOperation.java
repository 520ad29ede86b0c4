/*
 * Integer-divides the first decimal argument by the second; exactly two arguments are expected.
 */
package unnamed;

public final class IntDivideOperation implements Evaluator
{
  public final Object evaluate(Accessor[] args)
  {
    assert args.length == 2;

    return ((DecimalValue)args[0].get()).intDivide((DecimalValue)args[1].get());
  }
}

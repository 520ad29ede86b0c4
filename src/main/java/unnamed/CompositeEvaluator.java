/*
 * CompositeValue built from an evaluator and its input accessors; the panel argument is not used.
 */
package unnamed;

final class CompositeEvaluator extends CompositeValue
{
  CompositeEvaluator(CircuitBundlePanel circuitBundlePanel, Evaluator evaluator, Accessor... accessorArr)
  {
    super(evaluator, accessorArr);
  }
}

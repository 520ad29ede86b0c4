/*
 * Evaluator that asks the stored connectable to create a circuit of the CircuitType the stored
 * accessor currently holds; evaluate's arguments are ignored.
 */
package unnamed;

final class CircuitCreator implements Evaluator
{
  private CircuitConnectable source;
  private Accessor argument;

  CircuitCreator(CircuitBundlePanel circuitBundlePanel, CircuitConnectable circuitConnectable, Accessor accessor)
  {
    source = circuitConnectable;
    argument = accessor;
  }

  public final Object evaluate(Accessor[] args)
  {
    return source.createCircuit((CircuitType)argument.getValue());
  }
}

/*
 * Argument processor that passes each value to the operation's inverse, ignoring the accessor
 * arguments.
 */
package unnamed;

final class OperationValueSetter
  implements ArgumentProcessor
{
  private Operation operation;
  
  OperationValueSetter(TreeNodeWrapper classOwner, Operation operation)
  {
    this.operation = operation;
  }
  
  public final void process(Object value, Accessor[] args)
  {
    operation.inverse(value);
  }
}

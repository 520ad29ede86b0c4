/*
 * Evaluator that returns the operation's current result, ignoring the operands passed in.
 */
package unnamed;

final class OperationValueSupplier
  implements Evaluator
{
  private Operation operation;
  
  OperationValueSupplier(TreeNodeWrapper classOwner, Operation operation)
  {
    this.operation = operation;
  }
  
  public final Object evaluate(Accessor[] operands)
  {
    return operation.operate();
  }
}

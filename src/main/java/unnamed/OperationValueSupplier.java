package unnamed;

final class OperationValueSupplier
  implements ListFunction
{
  private Operation operation;
  
  OperationValueSupplier(TreeNodeWrapper classOwner, Operation operation)
  {
    this.operation = operation;
  }
  
  /**
   * The arguments are ignored; the value comes from operate.
   */
  public final Object getValue(Accessor[] arg0)
  {
    return operation.operate();
  }
}

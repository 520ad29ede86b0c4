package unnamed;

final class WrapperFactory
  implements Evaluator
{
  private MonitorSettings source;
  
  WrapperFactory(MonitorSettings source)
  {
    this.source = source;
  }
  
  /**
   * Builds a new CircuitTableValidator on every call; the arguments are ignored.
   */
  public final Object evaluate(Accessor[] args)
  {
    return new CircuitTableValidator(source);
  }
}

package unnamed;

final class WrapperFactory
  implements ListFunction
{
  private MonitorSettings source;
  
  WrapperFactory(MonitorSettings source)
  {
    this.source = source;
  }
  
  /**
   * Builds a new SettingsWrapper on every call; the arguments are ignored.
   */
  public final Object getValue(Accessor[] arg0)
  {
    return new SettingsWrapper(source);
  }
}

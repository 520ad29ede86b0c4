package unnamed;

import wmt.common.components.HistoryDataSource;

/**
 * Factory of the history panel
 */
final class ComponentSourceFactory
    implements Describable2
{
  private final ModelIdentifier componentKey;

  ComponentSourceFactory()
  {
    // This single descriptor is also the key createRuntime uses to fetch the model.
    componentKey = new ModelIdentifier(
        ComponentKind.history, ColorKey.secondary);
  }

  public final ModelIdentifier[] getDescriptors()
  {
    return new ModelIdentifier[]
        {
        componentKey};
  }


  /**
   * Creates the history panel
   * @param u context
   * @return history panel
   */
  public final ViewPanel createRuntime(Context u)
  {
    // Assumes the component under this key is the history's data source.
    HistoryDataSource model = (HistoryDataSource)
             u.getComponent(componentKey);
    return new HistoryPanel2(model);
  }
}

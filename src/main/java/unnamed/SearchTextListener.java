package unnamed;

/**
 * Tells the search panel's listener that the search text changed.
 */
final class SearchTextListener implements ModelEventListener
{
  private final ComponentSearchPanel panel;

  SearchTextListener(ComponentSearchPanel panel)
  {
    this.panel = panel;
  }

  public final void onEvent(ObjectEvent event)
  {
    ComponentSearchPanel.fireAction(panel, "Search text updated");
  }
}

/*
 * Callback that shows the panel's children only when the accessor is available and holds true;
 * because of the && short-circuit, an unavailable source hides them without its value being read.
 */
package unnamed;

final class EnabledStateUpdater implements Callback
{
  private Accessor source;
  private ContentPanel target;

  EnabledStateUpdater(ContentPanel panel, Accessor accessor)
  {
    target = panel;
    source = accessor;
  }

  public final void run()
  {
    boolean enabled = source.isAvailable() && (Boolean)source.getValue();
    target.setChildrenVisible(enabled);
  }
}

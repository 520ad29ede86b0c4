/*
 * Makes its StatusView update on every property change, whatever the event.
 */
package unnamed;

final class StatusViewChangeListener
  implements AttributeListener
{
  private StatusView view;

  StatusViewChangeListener(StatusView view)
  {
    this.view = view;
  }

  public final void propertyChanged(wmt.common.framework.AttributedEvent e)
  {
    view.update();
  }
}

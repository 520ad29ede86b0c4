/*
 * Calls StatusView's static update for its view on every panel event.
 */
package unnamed;

final class StatusViewRefreshListener
  implements PanelEventHandler
{
  private StatusView view;

  StatusViewRefreshListener(StatusView view)
  {
    this.view = view;
  }

  public final void handle(ObjectEvent e)
  {
    StatusView.update(view);
  }
}

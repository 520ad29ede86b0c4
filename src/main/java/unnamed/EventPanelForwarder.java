/*
 * Passes each event to EventPanel's static handle, together with the panel it was built with.
 */
package unnamed;

final class EventPanelForwarder implements PanelEventHandler
{
  private EventPanel panel;

  EventPanelForwarder(EventPanel panel) {
    this.panel = panel;
  }

  public final void handle(ObjectEvent e)
  {
    EventPanel.handle(panel, e);
  }
}

package unnamed;

final class StatusViewChangeListener
  implements Listener
{
  private StatusView view;

  StatusViewChangeListener(StatusView view)
  {
    this.view = view;
  }

  /**
   * Any attribute change updates the view; the event itself is not inspected.
   */
  public final void propertyChanged(AttributeEvent e)
  {
    view.update();
  }
}

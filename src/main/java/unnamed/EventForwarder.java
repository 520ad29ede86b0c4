package unnamed;

/**
 * An event listener that forwards events to an InformationConfigPanel.
 */
final class EventForwarder implements ModelEventListener {
  private InformationConfigPanel panel;

  /**
   * Initializes this instance.
   * 
   * @param panel the panel to forward events to 
   */
  EventForwarder(InformationConfigPanel panel) {
    this.panel = panel;
  }

  /**
   * Forwards the event.
   */
  public final void onEvent(ObjectEvent event) {
    // Every event is passed on unfiltered; the panel decides what to do with it.
    InformationConfigPanel.textEdited(this.panel, event);
  }
}

package unnamed;

/**
 * Re-fires the combo box's filter event for every model event, whatever its source.
 */
final class EventRefresher
  implements ModelEventListener
{
  private FilterComboBox target;

  EventRefresher(FilterComboBox paramFilterComboBox)
  {
    this.target = paramFilterComboBox;
  }

  public final void onEvent(ObjectEvent paramSourceEvent) { this.target.fireFilterEvent(); }

}

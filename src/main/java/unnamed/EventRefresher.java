/*
 * Model event listener that fires a filter event on its combo box for each event.
 */
package unnamed;

final class EventRefresher
  implements ModelEventListener
{
  private FilterComboBox target;

  EventRefresher(FilterComboBox comboBox)
  {
    this.target = comboBox;
  }

  public final void onEvent(ObjectEvent event) { this.target.fireFilterEvent(); }

}

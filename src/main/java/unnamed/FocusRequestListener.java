/*
 * Passes focus on to the search combo box's display field whenever the listened component gains
 * it; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusRequestListener implements FocusListener
{
  private SearchComboBox panel;

  FocusRequestListener(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void focusGained(FocusEvent event)
  {
    panel.displayField.requestFocusInWindow();
  }

  public final void focusLost(FocusEvent event)
  {
  }
}

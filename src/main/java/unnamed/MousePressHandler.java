/*
 * Toggles the search combo box's popup on each mouse press, without waiting for release or click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MousePressHandler extends MouseAdapter
{
  private SearchComboBox panel;

  /**
   * Constructor
   */
  MousePressHandler(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void mousePressed(MouseEvent event)
  {
    SearchComboBox.togglePopup(panel);
  }
}

/*
 * Toggles the search combo box's popup each time an action fires, the same call a mouse press
 * handler makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener implements ActionListener
{
  private SearchComboBox panel;
  
  /**
   * Constructor.
   */
  PanelActionListener(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    SearchComboBox.togglePopup(panel);
  }
}

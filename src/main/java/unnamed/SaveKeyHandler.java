/*
 * Sends key presses to the search combo box's shared key handler, with the item list as the
 * component passed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SaveKeyHandler extends KeyAdapter
{
  private SearchComboBox panel;

  /**
   * Constructor
   */
  SaveKeyHandler(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void keyPressed(KeyEvent event)
  {
    SearchComboBox.handleKeyPress(panel, event, panel.itemList);
  }
}

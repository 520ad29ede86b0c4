/*
 * Sends key presses to the search combo box's shared key handler, passing the search field as the
 * component concerned.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EditKeyHandler extends KeyAdapter
{
  private SearchComboBox panel;

  /**
   * Constructor
   */
  EditKeyHandler(SearchComboBox panel)
  {
    super();
    this.panel = panel;
  }

  public final void keyPressed(KeyEvent event)
  {
    SearchComboBox.handleKeyPress(panel, event, panel.searchField);
  }
}

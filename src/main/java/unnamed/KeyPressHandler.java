/*
 * Sends key presses to the search combo box's shared key handler, passing the display field as the
 * component concerned.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressHandler extends KeyAdapter
{  
  private SearchComboBox panel;
  
  /**
   * Constructor
   */
  KeyPressHandler(SearchComboBox panel) 
  {
    super();
    this.panel = panel;
  }
  
    
  public final void keyPressed(KeyEvent event) 
  {
    SearchComboBox.handleKeyPress(panel, event, panel.displayField);
  }   
}

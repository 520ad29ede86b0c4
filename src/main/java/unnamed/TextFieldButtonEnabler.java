/*
 * Key listener that enables the form's confirm button only while its text field is non-empty;
 * spaces count as text.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TextFieldButtonEnabler
  extends KeyAdapter
{
  private TextEntryForm form;
  
  TextFieldButtonEnabler(TextEntryForm selection)
  {
    form = selection;
  }
  
  public final void keyReleased(KeyEvent e)
  {
    form.confirmButton.setEnabled(!form.textField.getText().equals(""));
  }
}

/*
 * Clicks the owning form's confirm button when key code 10, KeyEvent.VK_ENTER, is released.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyClicker extends KeyAdapter {
  private EntryForm owner;

  EnterKeyClicker(EntryForm owner) {
    super();
    this.owner = owner;
  }

  public final void keyReleased(KeyEvent event) {
    if (event.getKeyCode() == 10) {
      this.owner.confirmButton.doClick();
    }
  }
}

/*
 * On each key release, runs the default handling and then tells the owning form, via
 * onTextChanged, that its text changed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyReleaseUpdater extends KeyAdapter {
  private EntryForm owner;

  KeyReleaseUpdater(EntryForm owner) {
    super();
    this.owner = owner;
  }

  public final void keyReleased(KeyEvent event) {
    super.keyReleased(event);
    this.owner.onTextChanged();
  }
}

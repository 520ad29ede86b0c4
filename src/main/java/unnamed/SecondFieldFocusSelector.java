/*
 * Selects all text in the owning form's second field whenever the component this listener is added
 * to gains focus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondFieldFocusSelector extends FocusAdapter {
  private EntryForm owner;

  SecondFieldFocusSelector(EntryForm owner) {
    super();
    this.owner = owner;
  }

  public final void focusGained(FocusEvent event) {
    this.owner.secondField.selectAll();
  }
}

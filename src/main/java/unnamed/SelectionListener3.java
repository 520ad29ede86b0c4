/*
 * Action listener that sets the owner's first node to false when the node has a value and the
 * second radio button is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionListener3 implements ActionListener {
  private RadioSelectionPanel owner;

  SelectionListener3(RadioSelectionPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent event) {
    // A node without a value is left alone, even when the second radio button is selected.
    if (owner.firstNode.hasValue() && owner.secondRadio.isSelected()) {
      owner.firstNode.setValue(BooleanExpression.toBoolean(false));
    }
  }
}

/*
 * Moves the selected table row one place up in the panel's selection and keeps it selected;
 * nothing happens while the up button is disabled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveRowUpAction implements ActionListener
{
  private CircuitBundlePanel owner;

  MoveRowUpAction(CircuitBundlePanel circuitBundlePanel)
  {
    owner = circuitBundlePanel;
  }

  public final void actionPerformed(ActionEvent e)
  {
    if (!owner.upButton.isEnabled())
    {
      return;
    }
    owner.table.stopEditing();
    int rowToMove;
    // Row 0 cannot move up, -1 means no selection, and rows at or beyond the selection size are
    // not in the list. Row 3, for example, swaps with row 2 and then becomes the selected row.
    if ((rowToMove = owner.table.getTable().getSelectedRow()) <= 0 || rowToMove >= owner.currentSelection.getSize())
    {
      return;
    }
    PropertyKeys.swapSlots(owner.currentSelection, rowToMove, rowToMove - 1);
    // The selection is set to the row's new index.
    owner.table.getTable().getSelectionModel().setSelectionInterval(rowToMove - 1, rowToMove - 1);
  }
}

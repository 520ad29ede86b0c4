/*
 * Asks the owning panel to remove its selected row, through TableEditorPanel's static
 * removeSelectedRow.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableEditorActionListener
  implements ActionListener
{
  private TableEditorPanel owner;

  TableEditorActionListener(TableEditorPanel dialog)
  {
    owner = dialog;
  }

  public final void actionPerformed(ActionEvent e)
  {
    TableEditorPanel.removeSelectedRow(owner);
  }
}

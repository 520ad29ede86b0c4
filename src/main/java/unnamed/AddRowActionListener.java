/*
 * Appends a row holding a fixed value to the owning panel's model, then selects that row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddRowActionListener
  implements ActionListener
{
  private Object value;
  private TableEditorPanel owner;

  AddRowActionListener(TableEditorPanel panel, Object val)
  {
    owner = panel;
    value = val;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // Ends any open cell edit before the model grows.
    owner.stopEditing();

    owner.model.addRow(value);

    int row = owner.model.getRowCount() - 1;
    owner.table.getSelectionModel().setSelectionInterval(row, row);
  }
}

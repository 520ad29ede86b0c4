/*
 * Calls the panel's ensureSelection on every selection event, including intermediate adjusting
 * ones, since getValueIsAdjusting is not checked.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableEditorSelectionListener
  implements ListSelectionListener
{
  private TableEditorPanel owner;

  TableEditorSelectionListener(TableEditorPanel dialog)
  {
    owner = dialog;
  }

  public final void valueChanged(ListSelectionEvent e)
  {
    owner.ensureSelection();
  }
}

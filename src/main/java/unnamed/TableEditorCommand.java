/*
 * Each run refreshes the owning panel's controls through TableEditorPanel.updateControls.
 */
package unnamed;

final class TableEditorCommand
  implements Callback
{
  private TableEditorPanel owner;

  TableEditorCommand(TableEditorPanel dialog)
  {
    owner = dialog;
  }

  public final void run()
  {
    TableEditorPanel.updateControls(owner);
  }
}

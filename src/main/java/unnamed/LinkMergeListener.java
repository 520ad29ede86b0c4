/*
 * Action handler that ends any cell edit in the panel's table, then merges links through
 * LinkGroupMerger for the panel's current selection, the connectable's current value and the
 * panel's indexes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LinkMergeListener implements ActionListener
{
  private CircuitBundlePanel owner;

  LinkMergeListener(CircuitBundlePanel circuitBundlePanel)
  {
    owner = circuitBundlePanel;
  }

  public final void actionPerformed(ActionEvent e)
  {
    owner.table.stopEditing();
    LinkGroupMerger.mergeLinks(owner.currentSelection, owner.connectable.getCurrent(), CircuitBundlePanel.getIndexes(owner));
  }
}

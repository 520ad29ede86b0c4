package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction5 implements ActionListener
{
  private CircuitBundlePanel owner;

  RefreshAction5(CircuitBundlePanel circuitBundlePanel)
  {
    owner = circuitBundlePanel;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // Editing is stopped first so an open cell edit ends before the links are merged.
    owner.table.stopEditing();
    LinkGroupMerger.mergeLinks(owner.currentSelection, owner.connectable.getCurrent(), CircuitBundlePanel.getIndexes(owner));
  }
}

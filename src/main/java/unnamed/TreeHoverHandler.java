/*
 * On mouse entry, puts a placeholder model in the tree. When the owner is attached and the tree is
 * valid, shows "Loading..." and queues a TreeLoadTask on the event thread.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

final class TreeHoverHandler extends MouseAdapter {

  public final void mouseEntered(MouseEvent e) {
    // if the owner's nodeRefs is null, this component has not yet
    // been attached
    if (this.owner.nodeRefs == null) {
      this.tree.setModel(TreeModels.create("- Not Attached -"));
      return;
    }
    // An invalid tree keeps its current model, and no load is queued.
    if (!this.tree.isValid()) {
      return;
    }
    this.tree.setModel(TreeModels.create("Loading..."));
    // Deferred with invokeLater so the placeholder is set before the load runs on a later
    // event-thread turn.
    SwingUtilities.invokeLater(new TreeLoadTask(this));
  }

  public final void mouseExited(MouseEvent e) {
  }

  final JTree tree;
  final TreeMouseHelper owner;

  TreeHoverHandler(TreeMouseHelper owner, JTree tree) {
    this.owner = owner;
    this.tree = tree;
  }
}

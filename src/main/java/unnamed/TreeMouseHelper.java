/*
 * Attaches a hover handler for the tree to the component and keeps weak references to the current
 * output targets, so it never keeps those targets alive by itself.
 */
package unnamed;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JTree;

public final class TreeMouseHelper {

  WeakReference nodeRefs[];

  public TreeMouseHelper(JTree tree, JComponent component) {
    component.addMouseListener(new TreeHoverHandler(this, tree));
  }

  public final void setNodes(OutputTarget[] buttons) {
    // Each call replaces the whole array rather than adding to it.
    nodeRefs = new WeakReference[buttons.length];
    for (int i = 0; i < buttons.length; i++) {
      nodeRefs[i] = new WeakReference(buttons[i]);
    }
  }
}

package unnamed;

import java.awt.Graphics;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import wmt.common.gui.utilities.ComponentDelegate;
import wmt.common.gui.utilities.DelegatingComponent;

/**
 * ExpandableTree is a JTree which has the ability to set the enabled property.
 */
public final class ExpandableTree extends JTree implements DelegatingComponent {
  /**
   * Enabling and painting both go through this helper.
   */
  private ComponentDelegate helper = new ComponentDelegate(this,1);
  
  
  /**
   * Passes the enabled state to the helper.
   */  
  public final void setEnabled(boolean b) {
    helper.setEnabled(b);
  }  

  /**
   * This is the path that reaches JTree's own enabled state; setEnabled goes through the helper
   * instead.
   */
  public final void applyEnabled(boolean enabled) {
    // Applies the state to the tree itself.
    super.setEnabled(enabled);
  }  

  /**
   * All painting is routed to the helper; paintSuper gives it JTree's normal painting.
   */
  public final void paint(Graphics g) {
    helper.paint(g);
  }

  public final void paintSuper(Graphics g) {
    super.paint(g);
  }
  
  
  /**
   * Returns null when nothing is selected; with several selections, the last component of the
   * first selected path.
   */
  public final Object getSelectedNode() {
    Object node = null;
    TreePath selPath;
    
    if ( (selPath = this.getSelectionPath()) != null ) {
        node = selPath.getLastPathComponent();
    }
    return  node;
  } 
  
  
  /**
   * Depth-first order visits children before their parents. Only a DefaultTreeModel with a
   * DefaultMutableTreeNode root is handled; other models are left untouched.
   */
  public final void collapseAll() {
    Object root;
    //
    // Walks tree hierarchially.
    //
    if(getModel() instanceof DefaultTreeModel &&
       (root = ((DefaultTreeModel)getModel()).getRoot()) != null 
       && root instanceof DefaultMutableTreeNode) {
      DefaultTreeModel dm = (DefaultTreeModel)getModel();
      Enumeration e = ((DefaultMutableTreeNode)root).depthFirstEnumeration();
      while (e.hasMoreElements()) {
        TreeNode currentNode = (TreeNode)e.nextElement();
        TreePath path = new TreePath(dm.getPathToRoot(currentNode));   
        collapsePath(path); //Collapse the node so it is hidden from view.
      }
    }
  }

  /**
   * Preorder visits the root first; as in collapseAll, other model types are left untouched.
   */
  public final void expandToLevel(int maxLevel) {
    Object root;
    TreePath currentPath;
    //
    // Walks tree hierarchially.
    //
    if(getModel() instanceof DefaultTreeModel &&
       (root = ((DefaultTreeModel)getModel()).getRoot()) != null 
       && root instanceof DefaultMutableTreeNode) {
      DefaultTreeModel dm = (DefaultTreeModel)getModel();
      Enumeration e = ((DefaultMutableTreeNode)root).preorderEnumeration();
      while (e.hasMoreElements()) {
        TreeNode currentNode = (TreeNode)e.nextElement();
        currentPath = new TreePath(dm.getPathToRoot(currentNode));
        if ( currentPath.getPathCount() <= maxLevel )  //Expand nodes whose path depth is within maxLevel.
          expandPath(currentPath);
      }
    }
  }
}

package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import wmt.common.framework.ModelChangeListener2;
import wmt.common.framework.ModelEvent;

final class TreeModelChangeListener implements ModelChangeListener2
{
    private SeverityGroupPanel panel;

    private TreeModelChangeListener( final SeverityGroupPanel tmp, byte __ )
    {
        this.panel = tmp;
    }

    /**
     * Any model change marks only the root node changed, so the tree redraws the root's label;
     * child nodes are not refreshed.
     */
    public void modelChanged(ModelEvent e)
    {
        DefaultTreeModel model = (DefaultTreeModel)this.panel.tree.getModel();
        model.nodeChanged( (TreeNode)model.getRoot() );
    }

    // synthetic accessor
    TreeModelChangeListener( SeverityGroupPanel tmp )
    {
        this( tmp, (byte)0 );
    }
}

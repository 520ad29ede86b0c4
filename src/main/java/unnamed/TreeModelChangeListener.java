/*
 * On any model change, tells the panel tree's DefaultTreeModel that its root node changed, so the
 * tree redraws the root without rebuilding the model.
 */
package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.AttributedEvent;

final class TreeModelChangeListener implements UpdateListener
{
    private SeverityGroupPanel panel;

    /**
     * The byte parameter only sets this private constructor apart from the package one.
     */
    private TreeModelChangeListener( final SeverityGroupPanel tmp, byte __ )
    {
        this.panel = tmp;
    }

    public void modelChanged(AttributedEvent e)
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

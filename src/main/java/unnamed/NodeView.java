package unnamed;

import javax.swing.JComponent;

/**
 * A row of a node tree (TreeNodePanel) or a sub-item beside it: what a parent row asks of the
 * views it lays out.
 */
public interface NodeView
{
	JComponent getComponent();

	void setLayoutMode(int mode);

	/** Lays the view out in its alternate form (the last of two or more children). */
	void setAlternateLayout(int mode);

	/** Passes an event to the view and down its subtree. */
	void notifyChildren(EventKey eventName, Object data);
}

package portal.diagnostics.ethernet;

import javax.swing.JComponent;

/**
 * A node's link aggregation status; VisibilityUpdater shows it only for a link aggregation master with links.
 */
interface ChannelStatusPanel
{
    JComponent getComponent();
}

/*
 * Shows the target only while the source is editable and holds a StatusType whose isFromEu is
 * true, and hides it otherwise. It then asks the host to refresh its layout.
 */
package unnamed;

import javax.swing.JComponent;

final class VisibilityUpdater2 implements Callback
{
    private Accessor source;
    private JComponent target;
    private ComponentHost host;

    VisibilityUpdater2(final ComponentHost tmp, final Accessor a, final JComponent b)
    {
        this.host = tmp;
        this.source = a;
        this.target = b;
    }

    public final void run()
    {
        if (this.source.isEditable())
        {
            StatusType status = ( StatusType )this.source.get();
            this.target.setVisible( status != null && status.isFromEu() );
        }
        else
        {
            this.target.setVisible(false);
        }

        // Runs in both branches, so the layout follows every change in visibility.
        this.host.refreshLayout();
    }
}

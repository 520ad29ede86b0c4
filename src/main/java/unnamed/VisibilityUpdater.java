/*
 * Shows the panel's link restore panel when any of three Boolean accessors is available and true,
 * and hides it otherwise.
 */
package unnamed;

final
class VisibilityUpdater implements Callback
{
    private Accessor first;
    private Accessor second;
    private Accessor third;
    private BridgePortPanel panel;

    VisibilityUpdater( BridgePortPanel panel, Accessor first, Accessor second, Accessor third )
    {
        super();
        this.panel = panel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void run()
    {
        // The checks run in order and stop at the first true one; an unavailable accessor counts
        // as false, and its value is not read.
        if ( (first.isAvailable() && ((Boolean)first.getValue()).booleanValue())
            || (second.isAvailable() && ((Boolean)(second.getValue())).booleanValue())
            || (third.isAvailable() && ((Boolean)(third.getValue())).booleanValue()))
            panel.linkRestorePanel.setVisible( true );
        else
            panel.linkRestorePanel.setVisible( false );
    }

}

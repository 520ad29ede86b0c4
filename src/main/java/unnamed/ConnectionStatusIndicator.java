/*
 * Shows the connection state as the icon of a single JLabel. While connected, updateStatus stops
 * the blinking and picks one of four icons from the ready and busy flags. While disconnected, it
 * starts a repeating 500 ms Swing timer driven by a BlinkListener and sets the tooltip to say the
 * link is down. In both cases the tooltip names the application.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.Icons;

public final class ConnectionStatusIndicator
{
	private final ImageIcon connectedIcon;
    private final ImageIcon connectedIdleIcon;
    private final ImageIcon readyIcon;
    private final ImageIcon disconnectedIcon;
    private final ImageIcon blinkIcon;
    private final JLabel label;
    private final Timer blinkTimer;

    public ConnectionStatusIndicator()
    {
        this.connectedIcon = Icons.CONNECTED.getIcon( this, false );
        this.connectedIdleIcon = Icons.CONNECTED_IDLE.getIcon( this, false );
        this.readyIcon = Icons.READY.getIcon( this, false );
        this.disconnectedIcon = Icons.DISCONNECTED.getIcon( this, false );
        this.blinkIcon = Icons.BLINK.getIcon( this, false );
        this.label = new JLabel();
        // The label shows the disconnected icon until the first updateStatus call.
        this.label.setIcon( this.disconnectedIcon );
        this.blinkTimer = new Timer( 500, new BlinkListener(this) );
        this.blinkTimer.setRepeats( true );
    }

    public final JComponent getComponent()
    {
        return this.label;
    }

    public final void updateStatus( boolean connected, boolean ready, boolean busy )
    {
        if( connected )
        {
            this.blinkTimer.stop();

            // When connected: busy and ready give the ready icon, busy alone the idle icon, ready
            // alone the connected icon, and neither the disconnected icon.
            if( busy )
            {
                if( ready )
                {
                    this.label.setIcon( this.readyIcon );
                }
                else
                {
                    this.label.setIcon( this.connectedIdleIcon );
                }
            }
            else if (ready)
            {
                this.label.setIcon( this.connectedIcon );
            }
            else
            {
                this.label.setIcon( this.disconnectedIcon );
            }

            this.label.setToolTipText( new StringBuffer().append("The connection between ").append(AppInfo.getName()).append(" and the node is OK.").toString());
        }
        else
        {
            // Only the first disconnected call starts the timer and flips the icon straight away,
            // so repeated calls do not restart the blink cycle.
            if (!this.blinkTimer.isRunning())
            {
                this.blinkTimer.start();
                this.toggleBlink();
            }

            this.label.setToolTipText( new StringBuffer().append("The connection between ").append(AppInfo.getName()).append(" and the node is down.").toString());
        }
    }

    final void toggleBlink()
    {
        // Any icon other than the blink icon, including a connected one, switches to blink; the
        // blink icon switches back to disconnected.
        if( this.label.getIcon() != this.blinkIcon )
        {
            this.label.setIcon( this.blinkIcon );
        }
        else
        {
            this.label.setIcon( this.disconnectedIcon );
        }
    }
}

/*
 * Calls IpConnectPanel.connect for the owning panel when Enter is pressed in the component it is
 * attached to.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener extends KeyAdapter {

    private IpConnectPanel owner;


    EnterKeyListener(final IpConnectPanel ipConnectPanel) {
        super();
        this.owner = ipConnectPanel;
    }


    public final void keyPressed(final KeyEvent event) {
        // Key code 10 is KeyEvent.VK_ENTER.
        if (event.getKeyCode() == 10) {
            IpConnectPanel.connect(this.owner);
        }
    }
}

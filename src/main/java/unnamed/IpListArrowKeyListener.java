/*
 * Moves the owning IpConnectPanel's selection one step when an arrow key is released: down moves
 * by +1, up by -1, and all other keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class IpListArrowKeyListener extends KeyAdapter {

    private IpConnectPanel owner;


    IpListArrowKeyListener(final IpConnectPanel ipConnectPanel) {
        super();
        this.owner = ipConnectPanel;
    }


    public final void keyReleased(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            IpConnectPanel.moveSelection(this.owner, 1);
        } else {
            if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
                IpConnectPanel.moveSelection(this.owner, -1);
            }
        }
    }
}

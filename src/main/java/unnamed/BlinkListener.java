package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Each tick of the blink timer switches the disconnected indicator's icon. */
final class BlinkListener implements ActionListener {

    private final ConnectionStatusIndicator owner;

    BlinkListener(ConnectionStatusIndicator owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.toggleBlink();
    }
}

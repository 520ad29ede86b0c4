package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * A button that keeps firing its action while it is held down (armed), once every period of its
 * timer.
 */
final class ActionSource extends JButton {
    final Timer timer;

    ActionSource(String text, int period) {
        super(text);
        timer = new Timer(period, new TimerActionRefire(this));
        getModel().addChangeListener(new ArmedTimerListener(this));
    }

    public final void fireActionPerformed(ActionEvent event) {
        super.fireActionPerformed(event);
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the target panel to custom mode on any action from the button.
 */
final class ButtonActionListener3 implements ActionListener {

    private TimeRangePanel target;

    ButtonActionListener3(final TimeRangePanel target) {
        super();

        this.target = target;
    }

    public final void actionPerformed(final ActionEvent e) {
        target.switchToCustomMode();
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the start listeners of a TimerView when its time button is pressed.
 */
final class TimeButtonListener implements ActionListener {
    private final ListenerList startListeners;

    TimeButtonListener(TimerView view) {
        startListeners = view.startListeners;
    }

    public void actionPerformed(ActionEvent e) {
        startListeners.fire(new ListenerInvoker());
    }
}

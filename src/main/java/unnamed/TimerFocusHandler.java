package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands a TimerView's focus on to its on/off buttons.
 */
final class TimerFocusHandler extends FocusAdapter
{
    private final TimerView view;

    TimerFocusHandler(TimerView view)
    {
        this.view = view;
    }

    public final void focusGained(FocusEvent e)
    {
        view.onOffButton.requestFocusInWindow();
    }
}

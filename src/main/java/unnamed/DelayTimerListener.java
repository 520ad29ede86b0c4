package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** When the delay has passed, shows the tool bar in the state last asked for. */
final class DelayTimerListener implements ActionListener
{
    private final DebouncedToolbar owner;

    DelayTimerListener(DebouncedToolbar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        owner.toolbar.setActive(owner.visible);
    }
}

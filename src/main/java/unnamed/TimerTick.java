package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each tick of a LayoutHelper's timer repaints its component.
 */
final class TimerTick implements ActionListener
{
    private final LayoutHelper owner;

    TimerTick(LayoutHelper owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.repaintTask.run();
    }
}

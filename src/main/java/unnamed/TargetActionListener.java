/*
 * Starts the given task on each action event. The ActionOwner argument to the constructor is not
 * kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TargetActionListener
    implements ActionListener
{

    private Task target;

    TargetActionListener(ActionOwner owner, Task task)
    {
        target = task;
    }

    public void actionPerformed(ActionEvent event)
    {
        target.start();
    }
}

/*
 * Calls release on the target fixed at construction for each action event, whatever the event
 * contains.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TargetReleaseListener
    implements ActionListener
{

    private ReleaseTarget target;

    TargetReleaseListener(ReleaseTarget releaseTarget)
    {
        target = releaseTarget;
    }

    public void actionPerformed(ActionEvent event)
    {
        target.release();
    }
}

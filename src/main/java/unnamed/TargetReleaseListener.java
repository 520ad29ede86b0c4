package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Releases the target each time the action fires.
 */
final class TargetReleaseListener
    implements ActionListener
{

    private ReleaseTarget target;

    TargetReleaseListener(ReleaseTarget target1)
    {
        target = target1;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        target.release();
    }
}

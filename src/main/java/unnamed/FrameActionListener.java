package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands every action to SelectorFrame.handleAction for its frame.
 */
final class FrameActionListener
    implements ActionListener
{

    private SelectorFrame frame;

    FrameActionListener(SelectorFrame fz1)
    {
        frame = fz1;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        SelectorFrame.handleAction(frame);
    }
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands key presses to SelectorFrame.handleKey along with the frame's secondary field.
 */
final class AltKeyPressAdapter extends KeyAdapter
{

    private SelectorFrame frame;

    AltKeyPressAdapter(SelectorFrame fz1)
    {
        frame = fz1;
    }

    public void keyPressed(KeyEvent keyevent)
    {
        SelectorFrame.handleKey(frame, keyevent, frame.secondaryField);
    }
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands key presses to SelectorFrame.handleKey along with the frame's primary field.
 */
final class KeyPressAdapter extends KeyAdapter
{

    private SelectorFrame frame;

    KeyPressAdapter(SelectorFrame fz1)
    {
        frame = fz1;
    }

    public void keyPressed(KeyEvent keyevent)
    {
        SelectorFrame.handleKey(frame, keyevent, frame.primaryField);
    }
}

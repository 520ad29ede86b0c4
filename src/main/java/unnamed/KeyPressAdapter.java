package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands key presses to SearchComboBox.handleKeyPress along with the box's display field.
 */
final class KeyPressAdapter extends KeyAdapter
{

    private SearchComboBox frame;

    KeyPressAdapter(SearchComboBox fz1)
    {
        frame = fz1;
    }

    public void keyPressed(KeyEvent keyevent)
    {
        SearchComboBox.handleKeyPress(frame, keyevent, frame.displayField);
    }
}

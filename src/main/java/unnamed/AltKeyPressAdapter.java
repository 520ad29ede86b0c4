package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands key presses to SearchComboBox.handleKeyPress along with the box's search field.
 */
final class AltKeyPressAdapter extends KeyAdapter
{

    private SearchComboBox frame;

    AltKeyPressAdapter(SearchComboBox fz1)
    {
        frame = fz1;
    }

    public void keyPressed(KeyEvent keyevent)
    {
        SearchComboBox.handleKeyPress(frame, keyevent, frame.searchField);
    }
}

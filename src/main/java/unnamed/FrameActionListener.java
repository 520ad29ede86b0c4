/*
 * Routes a SearchComboBox's action events to its popup toggle without reading the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands every action to SearchComboBox.togglePopup for its box.
 */
final class FrameActionListener
    implements ActionListener
{

    private SearchComboBox frame;

    FrameActionListener(SearchComboBox fz1)
    {
        frame = fz1;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        SearchComboBox.togglePopup(frame);
    }
}

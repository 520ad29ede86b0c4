/*
 * Commits the box's selection only when a click's count is exactly 2, so single and triple clicks
 * do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter
{

    private SearchComboBox frame;

    DoubleClickAdapter(SearchComboBox fz1)
    {
        frame = fz1;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        if(mouseevent.getClickCount() == 2)
            frame.commitSelection();
    }
}

/*
 * Reacts to arrow keys on the owner's list: down calls SelectableList.selectNext and up calls
 * selectPrevious, both with the owner, and every other key is left alone.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArrowKeyAdapter extends KeyAdapter
{
    private SelectableList owner;

    ArrowKeyAdapter(SelectableList selectionHost)
    {
        owner = selectionHost;
    }

    public final void keyPressed(KeyEvent keyEvent)
    {
        switch (keyEvent.getKeyCode())
        {
        case 40: // down arrow
            SelectableList
                .selectNext(owner);
            return;

        case 38: // up arrow
            SelectableList.selectPrevious(owner);
            break;
        }
    }
}

package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArrowKeyAdapter extends KeyAdapter
{
    private SelectionHost owner;

    ArrowKeyAdapter(SelectionHost selectionHost)
    {
        owner = selectionHost;
    }

    /**
     * Only down and up arrows act. Events are not consumed.
     */
    public final void keyPressed(KeyEvent keyEvent)
    {
        switch (keyEvent.getKeyCode())
        {
        case 40: // down arrow
            SelectionHost
                .selectNext(owner);
            return;

        case 38: // up arrow
            SelectionHost.selectPrevious(owner);
            break;
        }
    }
}

/*
 * Maps Up and Down arrow presses to moveSelection(true) and moveSelection(false) on the given
 * navigator; other keys pass through.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class ArrowKeyHandler extends KeyAdapter
{
    private SelectionNavigator navigator;

    public ArrowKeyHandler( SelectionNavigator tmp )
    {
        this.navigator = tmp;
    }

    public void keyPressed(KeyEvent e)
    {
        if ( e.getKeyCode() == KeyEvent.VK_UP )
        {
            this.navigator.moveSelection( true );
            // Consumed so that other key listeners and the component's own handling skip this key.
            e.consume();
        }
        else if ( e.getKeyCode() == KeyEvent.VK_DOWN )
        {
            this.navigator.moveSelection( false );
            e.consume();
        }
    }
}

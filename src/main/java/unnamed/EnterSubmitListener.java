/*
 * A key listener that calls the handler's submit when the Enter key is pressed; key releases and
 * typed keys are ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterSubmitListener implements KeyListener
{
    private SubmitHandler handler;

    private EnterSubmitListener(SubmitHandler handler, byte dummy)
    {
        this.handler = handler;
    }

    public final void keyPressed(KeyEvent e)
    {
        // Key code 10 is KeyEvent.VK_ENTER, so only Enter submits.
        if(e.getKeyCode() == 10)
            handler.submit();
    }

    public final void keyReleased(KeyEvent event)
    {
    }

    public final void keyTyped(KeyEvent event)
    {
    }

    EnterSubmitListener(SubmitHandler handler)
    {
        this(handler, (byte) 0);
    }
}

/*
 * Relays mouse and key events from a component to an InputHandler, passing the target given at
 * construction for enter, press and release. Enter, exit, wheel, press and release are forwarded
 * only if no earlier listener consumed the event, and are then consumed, so a single forwarder
 * acts on each. Drag and key events are always forwarded.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public final class InputForwarder extends MouseInputAdapter implements KeyListener
{
    private final InputHandler handler;
    private final Object target;

    public InputForwarder(InputHandler handler, Object target)
    {
        this.handler = handler;
        this.target = target;
    }

    public final void mouseExited(MouseEvent e)
    {
        if(!e.isConsumed())
        {
            handler.handleExit();
            e.consume();
        }
    }

    public final void mouseEntered(MouseEvent e)
    {
        if(!e.isConsumed())
        {
            handler.handleEnter(target);
            e.consume();
        }
    }

    public final void mouseWheelMoved(MouseWheelEvent e)
    {
        if(!e.isConsumed())
        {
            handler.handleWheel(e);
            e.consume();
        }
    }

    public final void mousePressed(MouseEvent e)
    {
        if(!e.isConsumed())
        {
            // Focus is requested before the press is handled, so the component can then receive
            // the key events this class forwards.
            e.getComponent().requestFocus();
            handler.handlePress(target, e);
            e.consume();
        }
    }

    public final void mouseReleased(MouseEvent e)
    {
        if(!e.isConsumed())
        {
            handler.handleRelease(target, e);
            e.consume();
        }
    }

    public final void mouseDragged(MouseEvent e)
    {
        // Drags are passed on without the consumed check and are not consumed.
        handler.handleDrag(e);
    }

    public final void keyTyped(KeyEvent e)
    {
    }

    /**
     * Both press and release go to handleKey, so the handler gets each key twice and must tell
     * them apart by the event's ID.
     */
    public final void keyPressed(KeyEvent e)
    {
        handler.handleKey(e);
    }

    public final void keyReleased(KeyEvent e)
    {
        handler.handleKey(e);
    }
}

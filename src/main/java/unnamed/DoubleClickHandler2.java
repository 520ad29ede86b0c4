/*
 * Passes popup triggers and left-button double presses to a click handler. It acts only on
 * unconsumed events whose marker is a configurable component or null.
 */
package unnamed;

import java.awt.event.MouseEvent;

import wmt.common.framework.ConfigurableComponent;

public final class DoubleClickHandler2 implements MouseHandler
{
    public DoubleClickHandler2()
    {
        enabled = true;
    }
    
    public DoubleClickHandler2(ClickHandler handler)
    {
        enabled = true;
        listener = handler;
    }
    
    public final void setListener(ClickHandler handler)
    {
        listener = handler;
    }
    
    public final void handleMouse(Marker marker, MouseEvent event, BidirectionalMap map)
    {
        if (listener == null) {
            assert false;
            return;
        }
        if (event.isConsumed())
            return;
        // A null marker passes through and reaches the handler as a null component.
        if (marker != null && !(marker instanceof ConfigurableComponent))
            return;
        ConfigurableComponent component = (ConfigurableComponent)marker;
        // Popup triggers are passed on even after disable.
        if (event.isPopupTrigger()) {
            listener.handleClick(event, component, map);
            return;
        }
        // getClickCount() >= 2 means a triple press also counts.
        if (enabled && event.getID() == MouseEvent.MOUSE_PRESSED && event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() >= 2)
            listener.handleClick(event, component);
    }
    
    /**
     * Clears the enabled flag, so later double presses are ignored.
     */
    public final void disable(boolean flag)
    {
        enabled = false;
    }
    
    private ClickHandler listener;
    private boolean enabled;
}

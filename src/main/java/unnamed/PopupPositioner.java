/*
 * Moves and resizes the owner's popup menu so that its right edge lines up with the select button,
 * using the size held in the ViewportResizer. It keeps the popup's current screen y, and the
 * button has to be showing, because getLocationOnScreen requires it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.SwingUtilities;

/**
* Resizes the popup and aligns its right edge with the button
**/
final class PopupPositioner
implements Runnable
{
    private ViewportResizer wrapper;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia PopupPositioner
    * @param lBox
    * @tag PopupPositioner.constructor
    **/
    PopupPositioner(ViewportResizer lBox)
    {
        this.wrapper = lBox;
    } // of PopupPositioner.constructor
    
    public final void run()
    {
        Insets border = wrapper.owner.popupMenu.getBorder().getBorderInsets(wrapper.owner.popupMenu);
        
        Point popupLocation = new Point(0, 0);
        SwingUtilities.convertPointToScreen(popupLocation, wrapper.owner.popupMenu);
        
        Point buttonLocation = wrapper.owner.selectButton.getLocationOnScreen();
        // Example: a button at screen x 500 that is 80 wide, with a pending width of 200, gives x
        // 380, so the popup ends at the button's right edge.
        int x = buttonLocation.x + wrapper.owner.selectButton.getWidth() - wrapper.pendingSize.width;
        
        wrapper.owner.popupMenu.setLocation(x, popupLocation.y);
        // The width stays the pending width; the height grows by the top and bottom border insets.
        wrapper.owner.popupMenu.setPopupSize(new Dimension(wrapper.pendingSize.width, wrapper.pendingSize.height + border.bottom + border.top));
    }
} // of PopupPositioner

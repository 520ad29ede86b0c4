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
        Insets border = wrapper.owner.popup.getBorder().getBorderInsets(wrapper.owner.content);
        
        Point popupLocation = wrapper.owner.popup.getLocation();
        SwingUtilities.convertPointToScreen(popupLocation, wrapper.owner.popup);
        
        Point buttonLocation = wrapper.owner.button.getLocationOnScreen();
        // This right-aligns the popup with the button. A button at x 500 with width 20 and a
        // pending width of 200 gives x 320.
        int x = buttonLocation.x + wrapper.owner.button.getWidth() - wrapper.pendingSize.width;
        
        wrapper.owner.popup.setLocation(x, popupLocation.y);
        // The height gets the border's top and bottom insets added. The popup keeps its current
        // vertical position.
        wrapper.owner.popup.setPopupSize(new Dimension(wrapper.pendingSize.width, wrapper.pendingSize.height + border.bottom + border.top));
    }
} // of PopupPositioner

/*
 * Mouse listener that selects the controller's current item on any click, reading that item at
 * click time and ignoring the event's details.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.event.MouseEvent;

final class ClickAdapter extends MouseInputAdapter
{

    public final void mouseClicked(MouseEvent mouseevent)
    {
        owner.select(owner.current);
    }

    ClickAdapter(PopupController popupcontroller)
    {
        owner = popupcontroller;
    }

    private PopupController owner;
}

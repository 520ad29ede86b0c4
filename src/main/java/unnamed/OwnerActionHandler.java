/*
 * Action listener that forwards every action event to PopupController.handleAction for the
 * controller given at construction, ignoring the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandler implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        PopupController.handleAction(owner);
    }

    OwnerActionHandler(PopupController popupcontroller)
    {
        owner = popupcontroller;
    }

    private PopupController owner;
}

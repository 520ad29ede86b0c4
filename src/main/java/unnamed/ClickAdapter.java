package unnamed;

import java.awt.event.MouseEvent;

final class ClickAdapter extends BaseInputAdapter
{

    /**
     * Any click selects the controller's current item.
     */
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

/*
 * Action listener that toggles the owning popup panel: each action hides the popup if it is
 * showing and opens it otherwise.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupToggleListener implements ActionListener
{
    private PopupPanel owner;

    PopupToggleListener(final PopupPanel panel)
    {
        super();
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (this.owner.isPopupVisible())
        {
            this.owner.hidePopup();
        }
        else
        {
            this.owner.openPopup();
        }
    }
}

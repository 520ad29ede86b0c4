package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupHideListener implements ActionListener
{
    private CloseConfirmationDialog popup;

    PopupHideListener(final CloseConfirmationDialog _popup) {
        popup = _popup;
    }

    /**
     * Marks the popup as not confirmed and hides it.
     *
     * @param  _event the action event
     */
    public void actionPerformed(final ActionEvent _event) {
        // The flag is cleared before hiding, so anything that reads it once the popup closes sees
        // it as not confirmed.
        popup.confirmed = false;
        popup.hide();
    }
}

/*
 * Forwards every action event to presenter.controller.activate(), ignoring the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateListener implements ActionListener {

    /**
     * Set once in the constructor; read on each action.
     */
    private LinkContext presenter;

    /**
     * 
     * @param presenter the presenter to notify
     */
    ActivateListener(LinkContext presenter) {
        this.presenter = presenter;
    }

    /**
     * {@inheritDoc}
     */
    public final void actionPerformed(ActionEvent evt) {
        presenter.controller.activate();
    }
}

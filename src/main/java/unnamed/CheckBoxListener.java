package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the check box's actions on to the panel's one listener, with the panel as source. */
final class CheckBoxListener implements ActionListener {

    private final CheckBoxPanel owner;
    private ActionListener target;

    CheckBoxListener(CheckBoxPanel owner) {
        this.owner = owner;
    }

    void setTarget(ActionListener target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        if (target != null)
            target.actionPerformed(new ActionEvent(owner, event.getID(), event.getActionCommand()));
    }
}

/*
 * Passes every mouse click on the owner to the static ClickablePanel.handleClick, with the owner
 * as the first argument.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler extends MouseAdapter {

    private ClickablePanel owner;

    MouseClickHandler(ClickablePanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        ClickablePanel.handleClick(owner, e);
    }

}

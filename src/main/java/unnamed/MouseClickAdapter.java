/*
 * Mouse listener that, on each click, calls activate and then refresh on its ClickTarget, in that
 * order.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickAdapter extends MouseAdapter
{

    MouseClickAdapter(final ClickTarget target){
        super();
        owner = target;
    }

    public final void mouseClicked(final MouseEvent mouseevent) {
        owner.activate();
        owner.refresh();
    }

    private ClickTarget owner;
}

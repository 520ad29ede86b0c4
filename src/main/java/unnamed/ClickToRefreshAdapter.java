/*
 * Connects the owning IpConnectPanel on a double click; clicks with any other count, including
 * triple clicks, are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickToRefreshAdapter extends MouseAdapter {

    private IpConnectPanel owner;

    ClickToRefreshAdapter(IpConnectPanel owner) {
        super();
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2)
            IpConnectPanel.connect(owner);
    }
}

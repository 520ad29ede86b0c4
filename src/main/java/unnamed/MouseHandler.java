/*
 * Contract for reacting to a mouse event on a marker, given a BidirectionalMap to use with it.
 */
package unnamed;

import java.awt.event.MouseEvent;

public interface MouseHandler {
    void handleMouse(final Marker marker, final MouseEvent event, final BidirectionalMap bimap);
}

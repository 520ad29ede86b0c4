/*
 * Sends both Swing action events and model ObjectEvents to the panel's onSourceEvent, passing only
 * each event's source so the panel handles both kinds in one place.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceEventRelay implements ModelEventListener, ActionListener {
    private SourceEventPanel owner;

    private SourceEventRelay(SourceEventPanel owner, byte key) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.onSourceEvent(e.getSource());
    }

    public void onEvent(ObjectEvent e) {
        owner.onSourceEvent(e.getSource());
    }

    SourceEventRelay(SourceEventPanel owner) {
        this(owner, (byte) 0);
    }
}

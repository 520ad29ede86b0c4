/*
 * A listener that passes GET_NEXT to the commander's execute on every action event; it differs
 * from GetAction only in the request type sent.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestType;

/** Sends a Get Next from the chosen object. */
final class GetNextAction implements ActionListener {
    private final ProtocolCommander commander;

    GetNextAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.execute(RequestType.GET_NEXT);
    }
}

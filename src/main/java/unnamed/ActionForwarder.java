/*
 * Adapts Swing action events for a bridge port panel by passing each event, with its owner, to the
 * panel's static handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
  private BridgePortPanel owner;

  ActionForwarder(BridgePortPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    BridgePortPanel.handleAction(owner, e);
  }

}

/*
 * Turns each action event into a RemoteService built from the event's action command and passes it
 * to Dispatcher.dispatch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.Dispatcher;

final class CommandActionListener implements ActionListener
{
  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    Dispatcher.dispatch(new RemoteService(actionEvent.getActionCommand()));
  }
}

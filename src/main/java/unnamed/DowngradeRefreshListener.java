/*
 * A ChangeListener that calls refresh on its DowngradePanel for every change event, whatever the
 * event contains.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DowngradeRefreshListener implements ChangeListener {

  private DowngradePanel owner;

  DowngradeRefreshListener(final DowngradePanel owner, final SoftwareStatusPanel dockable) {
    this.owner = owner;
  }

  public final void stateChanged(final ChangeEvent e) {
    owner.refresh();
  }

}

/*
 * Callback that re-applies a slot presenter's current state and then, only if the icon accessor
 * holds a value, puts that icon on the presenter's label; an unset accessor leaves the label's
 * icon as it was.
 */
package unnamed;

import javax.swing.Icon;

final class SlotIconUpdater implements Callback {
  private Accessor icon;
  private SlotPresenter panel;

  SlotIconUpdater(SlotPresenter presenter, Accessor iconSource) {
    this.panel = presenter;
    this.icon = iconSource;
  }

  @Override
  public final void run() {
    this.panel.update(this.panel.state);
    if (this.icon.isSet()) {
      this.panel.iconLabel.setIcon((Icon) this.icon.getValue());
    }
  }
}

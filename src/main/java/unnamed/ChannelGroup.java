/*
 * Keeps one TimerBinding per host number, each created with this group, and exposes each binding's
 * target entry as a summary in the same index order. refresh and refreshAndSelect both restart
 * every timer and then set the shared notifier, to false or to true.
 */
package unnamed;

public final class ChannelGroup {
  private final TimerBinding[] elements;
  private final FormattedNumber[] elementSummaries;
  final BooleanListener notifier = new ManagedBoolean();

  static void refreshAndSelect(ChannelGroup that) {
    that.updateAll();
    that.notifier.setSelected(true);
  }

  public ChannelGroup(FormattedNumber[] hosts) {
    this.elements = new TimerBinding[hosts.length];
    this.elementSummaries = new FormattedNumber[hosts.length];
    for (int i = 0; i < this.elements.length; i++) {
      // Binding i and summary i always come from host i.
      this.elements[i] = new TimerBinding(this, hosts[i]);
      this.elementSummaries[i] = this.elements[i].getTargetEntry();
    }
  }

  public final FormattedNumber[] getSummaries() {
    // Returns the internal array itself, so writes to it change the group's summaries.
    return this.elementSummaries;
  }

  /**
   * Restarts every timer like refreshAndSelect but sets the notifier to false instead of true.
   */
  public final void refresh() {
    updateAll();
    this.notifier.setSelected(false);
  }

  final void updateAll() {
    for (int i = 0; i < this.elements.length; i++) {
      this.elements[i].restartTimer();
    }
  }
}

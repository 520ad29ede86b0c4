package unnamed;

/**
 * Displays the component in the holder only if the component can be enabled and is enabled.
 *
 */
final class PanelRefresher
  implements Callback {
  private ChannelPanelHolder owner;

  PanelRefresher(ChannelPanelHolder owner, PanelGroup enabledValue) {
    this.owner = owner;
  }

  /**
   * Clears the panel first, so the component appears at most once and disappears when the editor
   * is unavailable or false.
   */
  public final void run() {
    this.owner.panel.removeAll();
    if (this.owner.editor.isAvailable() &&
        ((Boolean) this.owner.editor.getValue()).booleanValue()) {
      this.owner.panel.add(this.owner.component, "Center");
    }
  }
}

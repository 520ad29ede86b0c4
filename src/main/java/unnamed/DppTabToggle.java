package unnamed;

/**
 * Displays a tab when the binding is true, and removes the tab if the 
 * binding is false.   
 */
final class DppTabToggle implements Callback {
  private BridgePortPanel owner;
  private Accessor condition;

  DppTabToggle(BridgePortPanel owner, Accessor condition) {
    this.owner = owner;
    this.condition = condition;
  }

  public final void run() {
    // With no value, the tab is left as it is.
    if(!condition.hasValue()) return;
    try {
      if (!((Boolean)condition.getValue()).booleanValue()) {
        owner.tabbedPane.remove(owner.bridgeStatusPanel);
        return;
      }
      // Prevent re-adding the tab.
      if (owner.tabbedPane.indexOfTab("DPP Setting") != -1) return;
      owner.tabbedPane.addTab("DPP Setting", owner.bridgeStatusPanel);
    } catch (ClassCastException cce) {
      owner.tabbedPane.remove(owner.bridgeStatusPanel);
    }
  }

}

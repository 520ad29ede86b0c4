package unnamed;

/**
 * This is the listener for the selection of a connection in the connectable panel.
 */
final class ConnectionSelectionListener implements Callback {

  private CircuitBundlePanel owner;

  ConnectionSelectionListener(CircuitBundlePanel panel) {
    owner = panel;
  }

  public final void run() {
    // The main panel is enabled only while the right panel has a value. Configuration and matcher
    // both use that same connectable.
    if (owner.rightPanel.isValid()) {
      owner.mainPanel.setEnabled(true);
      CircuitConnectable connectable = ((ConnectionPort) owner.rightPanel.get()).getConnectable();
      owner.connectable.setSelection(PropertyKeys.create(owner.circuitModel, connectable), connectable);

      owner.connectable.setModel(new ConnectableMatcher(connectable));

    } else {
      owner.mainPanel.setEnabled(false);
    }
  }
}

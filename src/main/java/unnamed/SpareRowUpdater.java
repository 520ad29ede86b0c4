/*
 * Toggles the bundle panel between two modes. The flag is true only when bundlePanel holds the
 * Boolean false, which shows the notice, disables connectable and hides the row panel and both
 * delete controls. No value, or true, gives the opposite.
 */
package unnamed;

import javax.swing.JPanel;

final class SpareRowUpdater implements Callback {

    private JPanel panel;
    private CircuitBundlePanel owner;

    SpareRowUpdater(CircuitBundlePanel owner, JPanel jpanel) {
        this.owner = owner;
        this.panel = jpanel;
    }

    public void run() {
        boolean flag = owner.bundlePanel.hasValue() &&
            !((Boolean)owner.bundlePanel.getValue()).booleanValue();
        owner.notice.setVisible(flag);
        owner.connectable.setEnabled(!flag);
        panel.setVisible(!flag);
        owner.deleteButton.setVisible(!flag);
        owner.deleteItem.getComponent().setVisible(!flag);
    }

}

/*
 * Callback that copies the accessor's value, cast to Icon, onto the panel's icon label, and leaves
 * the label alone while no value exists.
 */
package unnamed;

import javax.swing.Icon;

final class IconUpdater implements Callback {
    private SlotPanel owner;
    private Accessor condition;

    IconUpdater(SlotPanel fs5640CardPanel, Accessor transaction) {
        this.owner = fs5640CardPanel;
        this.condition = transaction;
    }

    public final void run() {
        if (this.condition.hasValue()) {
            this.owner.iconLabel.setIcon((Icon)this.condition.getValue());
        }
    }
}

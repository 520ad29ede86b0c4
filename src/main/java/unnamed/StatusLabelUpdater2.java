/*
 * Callback that sets the label to the trunk config's display name, appending " - Disabled" only
 * when the owner's enabled state is present and false. An absent or true state shows the plain
 * name.
 */
package unnamed;

import javax.swing.JLabel;

final class StatusLabelUpdater2 implements Callback {
    private JLabel label;
    private TrunkModel info;
    private EthernetPortsModel owner;

    StatusLabelUpdater2(EthernetPortsModel owner, JLabel label, TrunkModel info) {
        this.owner = owner;
        this.label = label;
        this.info = info;
    }

    public final void run() {
        Accessor jp = owner.monitoredModel.getEnabledState();
        if (jp.isPresent() && !((Boolean) jp.get()).booleanValue()) {
            label.setText(info.getConfig().getDisplayName() + " - Disabled");
        } else {
            label.setText(info.getConfig().getDisplayName());
        }
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

import wmt.common.gui.utilities.GridConstraints;

/** The Ethernet ports of a module's route: one check box a port, on while the port is enabled (editable where the port allows). */
final class SettingsHolder {
    private final ContainerPanel panel = new ContainerPanel(new ColumnLayout());

    SettingsHolder(PortSet ports, Layout layout) {
        panel.setBorder(BorderFactory.createTitledBorder(Localizer.getString("ETH_PORTS")));
        PortSlot[] slots = ports.getPorts();
        for (int i = 0; i < slots.length; i++) {
            final PortSlot port = slots[i];
            final JCheckBox box = new JCheckBox(port.getName());
            box.setName("port" + port.getName() + "Check");
            box.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    port.getEnabled().setValue(Boolean.valueOf(box.isSelected()));
                }
            });
            new Binder2().bind(port.getEnabled(), panel, new Callback() {
                public void run() {
                    box.setSelected(port.isEnabled());
                    box.setEnabled(port.isEnabledEditable());
                }
            });
            panel.add(box, GridConstraints.at(0, i).anchorWest().build());
        }
    }

    /** What the mode panel enables while the port set is loaded. */
    final JComponent getSource() {
        return panel;
    }

    final JComponent getComponent() {
        return panel;
    }
}

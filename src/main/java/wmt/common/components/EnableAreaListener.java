package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Enable OSPF Area check box: its state goes to the configuration, with the area typed. */
final class EnableAreaListener implements ActionListener {
    private final OspfAreaPanel panel;
    private final OspfConfigPanel owner;

    EnableAreaListener(OspfAreaPanel panel, OspfConfigPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        if (owner.areaConfig == null)
            return;
        panel.updateEnabledState();
        panel.applyAreaText();
    }
}

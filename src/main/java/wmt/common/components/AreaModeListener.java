/*
 * Pushes the area mode chosen in the combo box into the owner's area configuration.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.AreaMode;

/** The area mode chosen goes to the configuration. */
final class AreaModeListener implements ActionListener {
    private final OspfAreaPanel panel;
    private final OspfConfigPanel owner;

    AreaModeListener(OspfAreaPanel panel, OspfConfigPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        Object mode = panel.modeCombo.getSelectedItem();
        // Nothing is written when no configuration is loaded or the selection is not an AreaMode,
        // for example a null selection.
        if (owner.areaConfig != null && mode instanceof AreaMode)
            owner.areaConfig.setInput((AreaMode) mode, true);
    }
}

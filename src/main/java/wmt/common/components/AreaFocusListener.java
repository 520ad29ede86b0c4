package wmt.common.components;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** When the area field loses the focus it shows the configuration's area again (text that is no area is dropped). */
final class AreaFocusListener extends FocusAdapter {
    private final OspfAreaPanel panel;
    private final OspfConfigPanel owner;

    AreaFocusListener(OspfAreaPanel panel, OspfConfigPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    public final void focusLost(FocusEvent event) {
        if (owner.areaConfig != null && owner.areaConfig.getFirst() != null)
            panel.setArea(owner.areaConfig.getFirst());
    }
}

package wmt.common.components;

import unnamed.ModelEventListener;
import unnamed.ObjectEvent;

/** Each change of the area field's text is checked and, when it is an area, passed on. */
final class AreaTextListener implements ModelEventListener {
    private final OspfAreaPanel panel;
    private final OspfConfigPanel owner;

    AreaTextListener(OspfAreaPanel panel, OspfConfigPanel owner) {
        this.panel = panel;
        this.owner = owner;
    }

    public final void onEvent(ObjectEvent event) {
        if (owner.areaConfig != null)
            panel.applyAreaText();
    }
}

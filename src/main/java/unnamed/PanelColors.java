package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Colours of the labelled panels, taken from the look and feel's theme: the active background, the
 * text, and the background while disabled.
 */
final class PanelColors {
    static final Color active = PortalLookAndFeel.getColor("PrimaryOne");

    static final Color text = Color.WHITE;

    static final Color disabled = PortalLookAndFeel.getColor("SecondaryTwo");

    private PanelColors() {
    }
}

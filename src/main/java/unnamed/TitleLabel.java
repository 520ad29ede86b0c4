/*
 * One-item ChartAxes built with 0.0 that shows the given text in the look-and-feel title font on
 * its canvas.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.LayeredPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TitleLabel extends ChartAxes {

    public static final Color GRAY = new Color(9474192);
    /**
     * Built with hasAlpha set, so the value's top byte is the alpha channel.
     */
    public static final Color SHADOW = new Color(1082163328, true);


    public TitleLabel(final String text) {
        super(0.0D);
        final LayeredPanel layeredPanel = super.getCanvas();
        layeredPanel.setFont(PortalLookAndFeel.getTitleFont());
        this.addItem(new TextItem(text, layeredPanel));
    }
}

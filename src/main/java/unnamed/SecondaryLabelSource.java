package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/** Cells of the current values of a module's units (G.826 monitors of its children). */
final class SecondaryLabelSource implements ColoredLabelSource {
    private final LineStyle style = new LineStyle(Localizer.getString("COMMON_CURRENT"), new Color(255, 255, 204));

    public LineStyle getLabel() {
        return style;
    }

    public Color getColor() {
        return style.getColor();
    }
}

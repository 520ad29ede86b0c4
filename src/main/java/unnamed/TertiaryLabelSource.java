package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/** Cells of the summary values of a module (its own G.826 monitors). */
final class TertiaryLabelSource implements ColoredLabelSource {
    private final LineStyle style = new LineStyle(Localizer.getString("COMMON_SUMMARY"), new Color(221, 234, 255));

    public LineStyle getLabel() {
        return style;
    }

    public Color getColor() {
        return style.getColor();
    }
}

package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/** Plain cells: no legend entry, drawn on the table's white. */
final class DefaultLabelSource implements ColoredLabelSource {
    private final LineStyle style = new LineStyle(null, Color.WHITE);

    public LineStyle getLabel() {
        return style;
    }

    public Color getColor() {
        return style.getColor();
    }
}

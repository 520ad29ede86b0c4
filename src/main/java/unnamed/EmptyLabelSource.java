package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

/** Cells no column holds (past the last data source). */
final class EmptyLabelSource implements ColoredLabelSource {
    private final LineStyle style = new LineStyle(null, Color.WHITE);

    public LineStyle getLabel() {
        return style;
    }

    public Color getColor() {
        return style.getColor();
    }
}

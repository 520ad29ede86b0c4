package unnamed;

import java.awt.Dimension;

/**
 * Marker of a column that shows each cell's alarm as an icon of the given size, with a margin.
 */
public final class IconColumnInfo implements Marker {
    private final Dimension iconSize;
    private final int margin;

    public IconColumnInfo(Dimension iconSize, int margin) {
        this.iconSize = iconSize;
        this.margin = margin;
    }

    public final Dimension getIconSize() {
        return iconSize;
    }

    public final int getMargin() {
        return margin;
    }
}

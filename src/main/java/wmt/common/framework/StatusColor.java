package wmt.common.framework;

import java.awt.Color;

/** The colour of a link state indicator. */
public enum StatusColor {
    UP(Color.GREEN), DOWN(Color.RED), UNKNOWN(Color.LIGHT_GRAY);

    private final Color color;

    StatusColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}

package wmt.common.framework;

import java.awt.Color;

/**
 * Status of a module as shown to the user: a colour and a description.
 */
public final class ModuleStatus {
    public static final ModuleStatus DEFAULT = new ModuleStatus(Color.GRAY, "Unknown");

    private final Color color;
    private final String description;

    public ModuleStatus(Color color, String description) {
        this.color = color;
        this.description = description;
    }

    public Color getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    /** Other names callers use: the colour shown as a sub-item's indicator, the description as its tool tip. */
    public Color getIndicator() {
        return color;
    }

    public String getToolTip() {
        return description;
    }
}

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
}

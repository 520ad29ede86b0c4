/*
 * An immutable pairing of availability text and its icon. toString returns the text alone, so
 * wherever the object is shown as a string it reads as its label.
 */
package wmt.common.framework;

import javax.swing.Icon;

/**
 * Availability text with the icon shown beside it.
 */
public final class AvailabilityInfo implements AvailabilityDetails {

    private final Icon icon;
    private final String text;

    public AvailabilityInfo(Icon icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Icon getIcon() {
        return icon;
    }

    public String toString() {
        return text;
    }
}

package wmt.common.framework;

import javax.swing.Icon;

/**
 * Why something cannot be used: a label and a text, with no icon of its own.
 */
public final class UnavailableDetails implements AvailabilityDetails {

    private final String label;
    private final String text;

    public UnavailableDetails(String label, String text) {
        this.label = label;
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public Icon getIcon() {
        return null;
    }
}

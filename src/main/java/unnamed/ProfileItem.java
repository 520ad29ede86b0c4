package unnamed;

import wmt.common.framework.VcSet;

/**
 * A modem profile entry of a profile combo: its name, the text shown, and its validity.
 */
final class ProfileItem {
    private final String name;
    private final String text;
    private final VcSet validity;

    ProfileItem(String name, String text, VcSet validity) {
        this.name = name;
        this.text = text;
        this.validity = validity;
    }

    String getName() {
        return name;
    }

    VcSet getValidity() {
        return validity;
    }

    public String toString() {
        return text;
    }
}

package unnamed;

import wmt.common.framework.VcSet;

/**
 * An entry of a channel or lock combo box: the capacity or bandwidth setting it stands for, the
 * text shown, its note (a capacity's), and the validity of the setting on each service.
 */
public final class ChannelEntry {
    private final Object value;
    private final String text;
    private final String note;
    private final VcSet validity;

    public ChannelEntry(Object value, String text, String note, VcSet validity) {
        this.value = value;
        this.text = text;
        this.note = note;
        this.validity = validity;
    }

    public ChannelEntry(Object value, String text, VcSet validity) {
        this(value, text, null, validity);
    }

    public String toString() {
        return text;
    }
}

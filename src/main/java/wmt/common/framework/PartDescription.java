package wmt.common.framework;

import unnamed.Accessor;
import unnamed.Callback;
import wmt.common.gui.utilities.HtmlBuilder;

/**
 * Manufacturing details of the part at a physical location: the part's name and module status as
 * they are read, and its label and description. Descriptions sort by their label.
 */
public final class PartDescription implements Comparable {
    private final Accessor name;
    private final Accessor status;
    private final String label;
    private final String description;

    public PartDescription(Accessor name, Accessor status, String key, String label, String description, long value,
            ComponentType type, Object position) {
        this.name = name;
        this.status = status;
        this.label = label;
        this.description = description;
        // Read as long as the description stands: a value is only held while listened to.
        if (name != null)
            name.addListener(READ);
        if (status != null)
            status.addListener(READ);
    }

    private static final Callback READ = new Callback() {
        public void run() {
        }
    };

    /** Stops reading the name and status: a newer description of the part replaced this one. */
    public void release() {
        if (name != null)
            name.removeListener(READ);
        if (status != null)
            status.removeListener(READ);
    }

    public Accessor getName() {
        return name;
    }

    public Accessor getStatus() {
        return status;
    }

    public int compareTo(Object o) {
        return label.compareTo(((PartDescription) o).label);
    }

    public String toString() {
        return label + ": " + description;
    }

    /** Adds the part's rows to a report: its label, then description, name and status as read. */
    public void describeTo(HtmlBuilder html) {
        html.addRow(new String[] { HtmlBuilder.rowOpen(), HtmlBuilder.text(label, true, false, 12), HtmlBuilder.rowClose() });
        html.addRow(new String[] { HtmlBuilder.rowOpen(), HtmlBuilder.text(description), HtmlBuilder.rowClose() });
        html.addRow(new String[] { HtmlBuilder.rowOpen(), HtmlBuilder.text("Part: " + valueOf(name)), HtmlBuilder.rowClose() });
        html.addRow(new String[] { HtmlBuilder.rowOpen(), HtmlBuilder.text("Status: " + valueOf(status)), HtmlBuilder.rowClose() });
    }

    private static String valueOf(Accessor value) {
        return value != null && value.hasOutput() ? String.valueOf(value.getValue()) : "-";
    }
}

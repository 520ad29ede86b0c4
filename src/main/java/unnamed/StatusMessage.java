/*
 * An immutable event carrying one start-up status; its three values are fixed at construction and
 * only read back.
 */
package unnamed;

import java.util.EventObject;

/** A start-up status: severity, progress in percent and text. */
public final class StatusMessage extends EventObject
{
    private final int severity;
    /**
     * Percent as given; no range is enforced.
     */
    private final int progress;
    private final String text;

    public StatusMessage(Object source, int severity, int progress, String text)
    {
        super(source);
        this.severity = severity;
        this.progress = progress;
        this.text = text;
    }

    public int getSeverity()
    {
        return severity;
    }

    public int getProgress()
    {
        return progress;
    }

    public String getText()
    {
        return text;
    }
}

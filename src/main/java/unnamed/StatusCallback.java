package unnamed;


/** Shows the status that the source holds, or "..." while it holds none. */
final class StatusCallback implements Callback
{
    private final StatusPanel panel;
    private final Accessor source;

    StatusCallback(StatusPanel panel, Accessor source) {
        this.panel = panel;
        this.source = source;
    }

    public final void run() {
        if (source.hasValue()) {
            StatusPanel.showStatus(panel, (StatusInfo) source.getValue());
        } else {
            StatusPanel.clearStatus(panel);
        }
    }
}

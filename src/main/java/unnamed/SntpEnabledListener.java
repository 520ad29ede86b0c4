package unnamed;

/**
 * Enables the SNTP server list only while SNTP is on.
 */
final class SntpEnabledListener implements Callback {
    private final TimeSettingsPanel panel;
    private final Accessor enabled;

    SntpEnabledListener(TimeSettingsPanel panel, Accessor enabled) {
        this.panel = panel;
        this.enabled = enabled;
    }

    public void run() {
        panel.serverList.setEnabled(enabled.hasOutput() && Boolean.TRUE.equals(enabled.getValue()));
    }
}

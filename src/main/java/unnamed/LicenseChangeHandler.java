package unnamed;

/**
 * Brings a panel up to date when a license feature it depends on changes: the Ethernet mode
 * panel's link-aggregation choice, or the tributary mode choice, enabled only while licensed.
 */
final class LicenseChangeHandler implements Callback
{
    private final EthernetModePanel modePanel;
    private final TributaryConfigPanel tributaryPanel;
    private final Accessor license;

    LicenseChangeHandler(EthernetModePanel panel) {
        this.modePanel = panel;
        this.tributaryPanel = null;
        this.license = null;
    }

    LicenseChangeHandler(TributaryConfigPanel panel, Accessor license) {
        this.modePanel = null;
        this.tributaryPanel = panel;
        this.license = license;
    }

    public final void run() {
        if (modePanel != null) {
            modePanel.updateLinkAggregationState();
        } else {
            tributaryPanel.modeCombo.setEnabled(Boolean.TRUE.equals(license.getValue()));
        }
    }
}

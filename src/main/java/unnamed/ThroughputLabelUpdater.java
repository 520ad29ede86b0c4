package unnamed;

final class ThroughputLabelUpdater implements Callback {
    private AggregationPanel panel;
    private Accessor speedSource;
    private Accessor nameSource;
    private Accessor indexSource;

    ThroughputLabelUpdater(AggregationPanel panel, Accessor speedSource,
                           Accessor nameSource, Accessor indexSource) {
        this.panel = panel;
        this.speedSource = speedSource;
        this.nameSource = nameSource;
        this.indexSource = indexSource;
    }

    /**
     * When speed, name and index are all present, the label shows the rate, the unit and, in brackets,
     * the count times the mode name, e.g. "(4x" then the name. Otherwise it shows the unit alone.
     */
    public final void run() {
        if (speedSource.isPresent() && nameSource.isPresent() && indexSource.isPresent()) {
            int mbps = ((DecimalValue) indexSource.get()).intValue();
            wmt.common.framework.SdhMode mapping = (wmt.common.framework.SdhMode) speedSource.get();
            panel.totalMbpsField.setText(mapping.getRate(mbps) + Localizer.getString("ETH_MBPS") + " (" + mbps + "x" + mapping.getName() + ")");
        } else {
            panel.totalMbpsField.setText(Localizer.getString("ETH_MBPS"));
        }
    }
}

/*
 * Keeps a label's Ethernet rate text in step with two accessors, whose changes rerun it through
 * getDependencies.
 */
package unnamed;

import javax.swing.JLabel;

import wmt.common.framework.SdhMode;

public final class EthernetRateLabelUpdater implements Callback {
    private final JLabel label;
    private final Accessor count;
    private final Accessor module;

    public EthernetRateLabelUpdater(JLabel label, Accessor count, Accessor module) {
        this.label = label;
        this.count = count;
        this.module = module;
    }

    public final void run() {
        // The suffix needs both values; count holds the mode and module holds the multiplier.
        // Example: multiplier 4 gives the ETH_MBPS text followed by "(4x" plus the mode name and
        // ")".
        if (count.isReady() && module.isReady()) {
            int i = ((DecimalValue) module.getValue()).intValue();
            SdhMode eth = (SdhMode) count.getValue();
            label.setText((new StringBuffer()).append(Localizer.get("ETH_MBPS")).append(" (").append(i).append("x").append(eth.getName()).append(")").toString());
            return;
        } else {
            // If either source is not ready, the bare text is shown.
            label.setText(Localizer.get("ETH_MBPS"));
            return;
        }
    }

    public final ChangeNotifier[] getDependencies() {
        return (new ChangeNotifier[]{count, module});
    }
}

package unnamed;

import javax.swing.JComponent;

/**
 * The tooltip of a link's data rate panel: the link's maximum Ethernet rate, kept up to date
 * with the rate row and the other value given.
 */
final class StatusTooltips {
    private StatusTooltips() {
    }

    static void install(final JComponent panel, final Instance rates, ChangeNotifier other) {
        new Binder2().bindAll(new ChangeNotifier[] {rates, other}, panel, new Callback() {
            public void run() {
                Object mbps = rates.hasOutput() ? rates.get(OpticalPathModels.sizeMbpsKey) : null;
                panel.setToolTipText(mbps == null ? null : "Maximum Ethernet rate: " + mbps + " Mbps");
            }
        });
    }
}

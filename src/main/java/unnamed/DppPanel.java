package unnamed;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The DPP card of the circuit bundle panel: the selected connectable's DPP members, the slots its
 * connected circuits use, its circuit, its partner and its DPP capacity (in ports, by the rate
 * converter), each kept up to date with its source.
 */
final class DppPanel
{
    private final JPanel panel = new JPanel(new GridLayout(0, 1, 0, 2));
    private final JLabel members = new JLabel();
    private final JLabel inUse = new JLabel();
    private final JLabel circuit = new JLabel();
    private final JLabel partner = new JLabel();
    private final JLabel capacity = new JLabel();
    private final Binder2 binder = new Binder2();

    DppPanel()
    {
        panel.setOpaque(false);
        panel.add(members);
        panel.add(inUse);
        panel.add(circuit);
        panel.add(partner);
        panel.add(capacity);
    }

    final JComponent getComponent()
    {
        return panel;
    }

    final void update(final Accessor ringMembers, final Accessor activePaths, final Accessor channelSet,
        final Accessor channelReporter, final Accessor connectedPaths, final Accessor connectedSizes)
    {
        binder.bind(new ChangeNotifier[] {ringMembers, activePaths, channelSet, channelReporter, connectedPaths, connectedSizes},
            panel, new Callback() {
                public void run() {
                    members.setText("DPP members: " + text(ringMembers));
                    inUse.setText("Slots in use: " + text(activePaths));
                    circuit.setText("Circuit: " + text(channelSet));
                    partner.setText("Partner: " + text(connectedPaths));
                    long bps = connectedSizes.hasValue() ? ((Long) connectedSizes.getValue()).longValue() : -1L;
                    capacity.setText("DPP capacity: " + (bps < 0 || !channelReporter.hasValue() ? ""
                        : String.valueOf(((PriceFormatter) channelReporter.getValue()).toPorts(bps))));
                }
            });
    }

    private static String text(Accessor source)
    {
        return source.hasValue() ? String.valueOf(source.getValue()) : "";
    }
}

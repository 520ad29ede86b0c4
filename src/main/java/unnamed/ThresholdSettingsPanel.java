package unnamed;

import javax.swing.JButton;

/**
 * The buttons under the tributary's counts: Reset starts every count again from zero.
 */
public final class ThresholdSettingsPanel extends ContainerPanel {
    public ThresholdSettingsPanel(final ChannelGroup group, Layout mnemonics) {
        JButton reset = new JButton("Reset");
        reset.addActionListener(e -> group.refresh());
        mnemonics.setMnemonic(reset, -1);
        add(reset);
    }
}

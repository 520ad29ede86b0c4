package unnamed;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A check box bound to a Boolean setting, with a status text beside it: it shows the setting,
 * writes it when clicked, and is enabled while its condition holds.
 */
public final class StatusHolder
{
    final JCheckBox checkBox;
    final Toggle toggle = new Toggle();
    Accessor valueHolder;
    Accessor state;
    boolean allowEnable = true;
    private final JLabel statusLabel = new JLabel();
    private final ContainerPanel panel = new ContainerPanel(new BorderLayout(6, 0));
    private final Binder2 binder = new Binder2();

    /** Either text may be null: the box then has no caption, or no status is shown. */
    public StatusHolder(String text, String status) {
        checkBox = new JCheckBox(text);
        checkBox.setOpaque(false);
        checkBox.setEnabled(false); // until bound: SelectionUpdater2 enables it while its setting is read
        checkBox.addActionListener(new SelectionListener2(this));
        panel.add(checkBox, BorderLayout.WEST);
        panel.add(statusLabel, BorderLayout.CENTER);
        setStatusText(status);
    }

    /** The box shows and edits the setting, and is always enabled. */
    public final void bind(Accessor value) {
        bind(value, new ConstantValue(Boolean.TRUE));
    }

    /** The box shows and edits the setting while the condition holds true. */
    public final void bind(Accessor value, Accessor enabled) {
        valueHolder = value;
        state = value;
        binder.bind(new ChangeNotifier[] {value, enabled}, panel, new SelectionUpdater2(this, value, enabled));
    }

    public final void setFilter(Accessor value) {
        bind(value);
    }

    /** Gives the box the mnemonic key; register gives it the first free letter of its caption. */
    public final void configure(Layout layout, int key) {
        layout.addAligned(checkBox, key, true);
    }

    public final void register(Layout layout) {
        configure(layout, -1);
    }

    // Other names the callers use for configure and bind.
    public final void bind(Layout layout, int key) {
        configure(layout, key);
    }

    public final void setSource(Accessor value) {
        bind(value);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final JComponent getView() {
        return panel;
    }

    public final JCheckBox getInput() {
        return checkBox;
    }

    public final JLabel getStatusLabel() {
        return statusLabel;
    }

    public final void setStatusText(String status) {
        statusLabel.setText(status);
        statusLabel.setVisible(status != null && status.length() > 0);
    }

    public final void setSelected(boolean selected) {
        checkBox.setSelected(selected);
    }

    /** A disabled holder stays disabled whatever its condition says. */
    public final void setEnabled(boolean enabled) {
        allowEnable = enabled;
        checkBox.setEnabled(enabled);
        binder.refresh();
    }

    public final void setToolTipText(String text) {
        checkBox.setToolTipText(text == null || text.length() == 0 ? null : text);
    }

    /** The box's enabled state, and whether its value is up to date. */
    final class Toggle
    {
        final void setActive(boolean upToDate) {
            panel.setValid(checkBox, upToDate);
        }

        final void setEnabled(boolean enabled) {
            checkBox.setEnabled(enabled);
        }
    }
}

/*
 * Modal dialog that asks the user to confirm closing, offering Close and Cancel buttons and a
 * do-not-ask-again box. Its message text and icon come from CloseGuard. When the stored preference
 * to hide it is set, show returns at once and isConfirmed stays true, so callers go on as if Close
 * had been chosen. Escape and Cancel share one hide listener, while Close has its own.
 */
package unnamed;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.KeyBindings;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

final class CloseConfirmationDialog extends JDialog {

    /**
     * Starts true, so a dialog that is skipped reads as confirmed.
     */
    boolean confirmed = true;
    
    /**
     * Read once when the dialog is built; a later change to the preference does not affect this
     * instance.
     */
    private final boolean skipConfirmation =
        ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog);
    
    final JCheckBox doNotAskCheckBox;

    public CloseConfirmationDialog(Frame parent) {
        super(parent, "Close Confirmation", true);

        // Set dialog properties
        PortalLookAndFeel.applyDialogStyle(this, 8);

        // Configure escape key to hide dialog
        KeyBindings.register(
            getRootPane(),
            KeyEvent.VK_ESCAPE,
            new PopupHideListener(this)
        );

        // Create panels and assemble layout
        JPanel buttonPanel = new JPanel(new ColumnLayout());
        
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new OkActionListener2(this));

        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new PopupHideListener(this));

        this.doNotAskCheckBox = new JCheckBox("Do not ask me this again");
        doNotAskCheckBox.setMnemonic('d');
        doNotAskCheckBox.setFont(PortalLookAndFeel.getControlFont());
        // The box mirrors the preference, and the dialog only appears when the preference is off,
        // so a shown dialog starts with the box unticked.
        doNotAskCheckBox.setSelected(skipConfirmation);

        JLabel iconLabel =
            new JLabel(Icons.CONFIRMATION.getIcon(CloseGuard.INSTANCE, false));
        JTextPane messagePane = new JTextPane();
        messagePane.setText(CloseGuard.buildMessage());
        messagePane.setEditable(false);
        messagePane.setOpaque(false);

        // Create button panel
        buttonPanel.add(doNotAskCheckBox, new GridConstraints(
            0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        buttonPanel.add(closeButton, new GridConstraints(
            1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(cancelButton, new GridConstraints(
            2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Create content panel
        JPanel content = new JPanel(new ColumnLayout());
        content.add(iconLabel, new GridConstraints(
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 12, 6), 0, 0));
        content.add(messagePane, new GridConstraints(
                1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 18, 0), 0, 0));
        content.add(buttonPanel, new GridConstraints(
                0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Set content pane layout and panels
        getContentPane().setLayout(new ColumnLayout());
        getContentPane().add(content, new GridConstraints(
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(12, 12, 12, 12), 0, 0));
        
        // Enter activates Close, which makes confirming the default response.
        getRootPane().setDefaultButton(closeButton);
        
        // Packing first fixes the size that setLocationRelativeTo then centres over the parent.
        pack();
        setLocationRelativeTo(parent);
    }

    public final void show() {
        // Because the dialog is modal, super.show blocks until it is hidden, so callers can read
        // isConfirmed once this returns.
        if (!skipConfirmation) super.show();
    }

    public final boolean isConfirmed() {
        return confirmed;
    }

}

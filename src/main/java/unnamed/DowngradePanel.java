package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * SoftwareStatusPanel's software table (the modules' software, as its model gives it) and its
 * downgrade control, which asks before the terminal goes back to its previous software.
 */
final class DowngradePanel extends JPanel implements ActionListener {
    private final SoftwareStatusPanel owner;
    private final JButton button = new JButton("Downgrade...");

    DowngradePanel(SoftwareStatusPanel owner) {
        super(new BorderLayout(0, 6));
        this.owner = owner;
        button.setName("DowngradeButton");
        button.addActionListener(new EventForwardingListener(this, owner));
        add(new JScrollPane(owner.softwareTable), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttons.add(button);
        add(buttons, BorderLayout.SOUTH);
    }

    void refresh() {
        button.setEnabled(owner.selectedModel.isDowngradeAllowed());
    }

    /** The first commit's name for actionPerformed, which its EventForwardingListener calls. */
    static void forwardAction(DowngradePanel panel, ActionEvent event) {
        panel.actionPerformed(event);
    }

    public void actionPerformed(ActionEvent event) {
        if (JOptionPane.showOptionDialog(this, "Downgrade the terminal to its previous software?", "Downgrade",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                SoftwareStatusPanel.downgradeOptions, SoftwareStatusPanel.downgradeOptions[1]) == 0)
            owner.downgradeSelected();
    }
}

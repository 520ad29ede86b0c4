package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** SoftwareStatusPanel's downgrade control: asks before the terminal goes back to its previous software. */
final class DowngradePanel extends JPanel implements ActionListener {
    private final SoftwareStatusPanel owner;
    private final JButton button = new JButton("Downgrade...");

    DowngradePanel(SoftwareStatusPanel owner) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.owner = owner;
        button.setName("DowngradeButton");
        button.addActionListener(this);
        add(button);
    }

    void refresh() {
        button.setEnabled(owner.selectedModel.isDowngradeAllowed());
    }

    public void actionPerformed(ActionEvent event) {
        if (JOptionPane.showOptionDialog(this, "Downgrade the terminal to its previous software?", "Downgrade",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                SoftwareStatusPanel.downgradeOptions, SoftwareStatusPanel.downgradeOptions[1]) == 0)
            owner.downgradeSelected();
    }
}

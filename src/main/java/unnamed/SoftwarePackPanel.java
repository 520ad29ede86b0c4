/*
 * Lets the user pick a software pack file and shows what it holds. The Browse button opens a file
 * chooser at the folder remembered last. An approved file goes to select, which shows its path and
 * remembers its folder. It then tries to read the file as a SoftwareBundle, showing the version on
 * success or the error message on failure. getBundle gives the result to callers.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.components.SoftwareBundle;
import wmt.common.components.Target;

/**
 * The software pack for a partial software load: the pack chosen (*.swpack, from the folder last
 * used) and the software version it holds, or why it can't be used.
 */
public final class SoftwarePackPanel implements PanelProvider, ActionListener {
    private final JPanel panel = new JPanel(new BorderLayout(6, 6));
    final JTextField fileField = new JTextField(30);
    /**
     * A single space keeps the label's height before any pack is chosen.
     */
    final JLabel versionLabel = new JLabel(" ");
    final JButton browseButton = new JButton("Browse...");
    private SoftwareBundle bundle;

    public SoftwarePackPanel() {
        JPanel row = new JPanel(new BorderLayout(6, 0));
        row.add(new JLabel("Software pack:"), BorderLayout.WEST);
        row.add(fileField, BorderLayout.CENTER);
        row.add(browseButton, BorderLayout.EAST);
        // The path is shown only; the file can be chosen only through Browse.
        fileField.setEditable(false);
        browseButton.addActionListener(this);
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(row, BorderLayout.NORTH);
        panel.add(versionLabel, BorderLayout.CENTER);
    }

    public JPanel getPanel() {
        return panel;
    }

    /** The pack chosen, or null. */
    public SoftwareBundle getBundle() {
        return bundle;
    }

    public void actionPerformed(ActionEvent event) {
        JFileChooser chooser = new JFileChooser(ResourceType.get(PreferenceKey.recentSoftwarePackPath));
        chooser.setFileFilter(new SwpackFileFilter());
        if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
            select(chooser.getSelectedFile());
    }

    /** Reads the pack; its folder is remembered for the next choice. */
    void select(File file) {
        fileField.setText(file.getPath());
        // A bare file name has no parent, so the remembered folder stays as it was.
        if (file.getParent() != null)
            ResourceType.put(PreferenceKey.recentSoftwarePackPath, file.getParent());
        try {
            bundle = new SoftwareBundle(file);
            versionLabel.setText("Software version: " + bundle.getVersion());
        } catch (Target e) {
            // A pack that can't be read clears any pack chosen earlier, so getBundle returns null
            // and not a stale bundle.
            bundle = null;
            versionLabel.setText(e.getMessage());
        }
    }
}

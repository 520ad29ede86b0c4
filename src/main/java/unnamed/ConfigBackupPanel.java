/*
 * Runs a configuration backup inside a modal dialog that shows a message, an indeterminate
 * progress bar and a Close/Cancel button. onEventB must first take the backup job from the event
 * context under modelKey, because updateStatus, onHide, onAction and chooseBackupFile all
 * dereference it. Showing the panel resets the prompt and posts a BackupFileTask to the event
 * queue. chooseBackupFile asks for a target file and stores its path as the job title, or hides
 * the dialog when the user backs out. After that, each change of the job triggers updateStatus,
 * which switches the view between the running state and a success or failure report.
 */
package unnamed;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

/**
 * The <code>ConfigBackupPanel</code> displays a progress dialog while backing up configuration
 */

public final class ConfigBackupPanel extends AbstractPanel
{
    private final JFileChooser fileChooser = new JFileChooser();
    private static final ModelIdentifier modelKey = new ModelIdentifier( ComponentKind.CONFIG_BACKUP,
                                                                            ColorKey.DEFAULT );
    /**
     * Backup job model. It is null until onEventB assigns it, and its enabled flag decides whether
     * the backup is shown as running.
     */
    ConfigurablePanel backupJob;
    /**
     * Groups the label, progress bar and button so that updateCursor can show or hide all three
     * together.
     */
    private ValidityGroup controlGroup = new ValidityGroup();
    private final JLabel messageLabel = new JLabel();
    private JProgressBar progressBar = new JProgressBar();
    private final JButton closeButton = new JButton( "Close" );
    /**
     * Modal dialog owned by the main frame; the constructor installs this panel as its content.
     */
    final JDialog dialog = new JDialog( MainFrame.getInstance(),
                                        "Backup Configuration",
                                        true);

    public ConfigBackupPanel() {
        fileChooser.setFileSelectionMode(
                JFileChooser.FILES_ONLY);
        progressBar.setString(
                "Working");

        progressBar.setStringPainted(
                true);

        progressBar.setVisible(
                false);

        progressBar.setIndeterminate(
                true);

        closeButton.addActionListener(
                new  DelegatingActionListener(this));

        // The letter L appears in both "Close" and "Cancel", the two texts updateStatus switches
        // the button between.
        closeButton.setMnemonic(
                'L');

        messageLabel.setText("Backup configuration");
        messageLabel.setVerticalAlignment(JLabel.TOP);
        messageLabel.setVerticalTextPosition(JLabel.TOP);
        setLayout(
                new ColumnLayout());

        PortalLookAndFeel.applyStyle(
                this);
        add(
                messageLabel,
                GridConstraints.create(
                        0,
                        0,
                        1,
                        1,
                        1.0,
                        0.0,
                        18,
                        1,
                        new Insets( 0,
                                    0,
                                    12,
                                    0)));
        add(
                progressBar,
                new GridConstraints(0, 2)
                        .fillHorizontal()
                        .build());
        add(
                new EmptyPanel(),
                new GridConstraints(0, 3)
                        .expand()
                        .build());
        add(
                closeButton,
                new GridConstraints(0, 4)
                        .insets(new Insets(18, 0, 0, 0))
                        .anchorEast()
                        .build());
        // Sets the initial prompt. onShow sets it again on every showing, so the result of an
        // earlier run does not linger.
        showSelectPrompt();
        controlGroup.add(
                messageLabel);
        controlGroup.add(
                progressBar);
        controlGroup.add(
                closeButton);
        // The controls start hidden; updateCursor(true) reveals them and refreshes their state
        // from the job.
        controlGroup.setVisible(
                false);
        // The window's own close control does nothing, so the dialog is hidden only through
        // hideDialog, which the button and an abandoned file choice both reach.
        dialog.setDefaultCloseOperation(
                WindowConstants.DO_NOTHING_ON_CLOSE);

        dialog.getContentPane().add(
                this);

        dialog.setSize(
                400,
                200);

        // Enter activates the Close/Cancel button.
        dialog
               .getRootPane()
               .setDefaultButton(
                       closeButton);
    }

    public final Window getDialog() {
        return dialog;
    }

    /**
     * The single model key; onEventB reads the backup job from the event context under this same
     * key.
     */
    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[]{ modelKey};
    }

    /**
     * Stores the job before handing the event to handleEvent, so later handlers can rely on
     * backupJob.
     */
    public final void onEventB( final Context event) {
        ConfigBackupPanel panel = this;
        panel.backupJob = (ConfigurablePanel)event.getModel(
                modelKey);

        panel.handleEvent(
                event);
    }

    /**
     * Only changes to the backup job refresh the view; changes from any other model are ignored.
     */
    public final void handleChange( final ValidatableModel  source,
                                    final AttributedEvent event) {
        ConfigBackupPanel panel = this;
        if (source == panel.backupJob) {
            panel.updateStatus();
        }
    }

    /**
     * Shows or hides the controls to match the flag, and when showing them brings the status up to
     * date with the job.
     */
    protected final void updateCursor( boolean visible) {
        super.updateCursor(
                visible);
        ConfigBackupPanel panel = this;
        panel.controlGroup.setVisible(
                visible);

        if (visible) {
            panel.updateStatus();
        }
    }

    /**
     * The task is posted with invokeLater, so it runs after the current event has been handled,
     * not inside onShow.
     */
    protected final void onShow() {
        super.onShow();
        ConfigBackupPanel panel = this;
        panel.showSelectPrompt();
        Runnable runnable =
                new BackupFileTask(panel);
        SwingUtilities.invokeLater(
                runnable);
    }

    protected final void onHide() {
        super.onHide();
        ConfigBackupPanel panel = this;
        panel.backupJob.refresh();
    }

    /**
     * Derives the whole view from the job. If the job is enabled, the backup counts as running:
     * the progress bar shows and the button reads Cancel. Otherwise the backup has finished, with
     * a failure message naming the job title when the job is read-only and a success message in
     * all other cases.
     */
    private void updateStatus() {
        ConfigBackupPanel panel = this;
        boolean visible = panel.backupJob.isEnabled();
        panel.progressBar.setVisible(
                visible);

        JButton button = panel.closeButton;
        String title = visible
                ? "Cancel"
                : "Close";

        button.setText(
                title);

        if (visible) {
            panel.messageLabel.setText(
                    "Backing up configuration to file...");
            panel.messageLabel.setIcon(
                    null);
        } else {
            // Focus moves to the button once the job stops, so the finished dialog can be
            // dismissed from the keyboard.
            panel.closeButton.requestFocus();
            // a read-only job here means the backup failed
            boolean  readOnly = panel.backupJob
                                     .isReadOnly();
            if (readOnly) {
                // HTML lets the job title appear on its own line below the failure text.
                panel.messageLabel.setText(
                        new StringBuffer()
                                .append("<html>Backup of configuration failed!<br>")
                                .append(panel.backupJob
                                              .getTitle())
                                .append("</html>")
                                .toString());
                JLabel label = panel.messageLabel;
                Icons icon =  Icons.FAILED;
                label.setIcon(
                        icon.getIcon(
                                panel,
                                false));
            } else {
                panel.messageLabel.setText(
                        "Backup of configuration was successful."
                );
                panel.messageLabel.setIcon(
                        null);
            }
        }
    }

    private void showSelectPrompt() {
        ConfigBackupPanel panel = this;
        panel.messageLabel.setText(
                "Select a file to use for backup of configuration..."
        );

        panel.messageLabel.setIcon(
                null);
    }


    /**
     * Close and Cancel both end up here: the job is refreshed before the dialog is hidden,
     * whatever text the button shows.
     */
    public final void onAction( final ActionEvent event) {
        ConfigBackupPanel panel = this;
        Object source = event.getSource();
        if (source == panel.closeButton) {
            panel.backupJob.refresh();
            panel.hideDialog();
        }
    }

    final void hideDialog() {
        ConfigBackupPanel panel = this;
        panel.dialog.setVisible(
                false);
    }

    /**
     * Needs backupJob to be set already. Each early return (save dialog not approved, overwrite
     * declined) hides the dialog without touching the job.
     */
    static void chooseBackupFile( final ConfigBackupPanel panel) {
        ReportType fileType = panel.backupJob.getModel();
        JFileChooser chooser = FileUtils.createFileChooser(
                fileType);
        chooser.setDialogTitle(
                "Save Configuration Backup File As");
        if (chooser.showSaveDialog(panel.dialog) != JFileChooser.APPROVE_OPTION) {
            panel.hideDialog();
            return;
        }
        // The report type's extension is applied before the overwrite check, so the check is made
        // on the file name that will actually be used.
        File file = FileUtils.withExtension(
                chooser.getSelectedFile(),
                fileType.getExtension());
        if (!FileUtils.confirmOverwrite(file)) {
            panel.hideDialog();
            return;
        }
        // Only a confirmed file updates the remembered directory and becomes the job title.
        FileUtils.saveLastDirectory(
                file);
        panel.backupJob.setTitle(
                file.getPath());
    }
}

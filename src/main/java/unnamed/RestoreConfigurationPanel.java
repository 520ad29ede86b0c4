/*
 * Drives the restore of a saved configuration file to a terminal from a modal dialog. Showing the
 * panel resets the status area and queues a start task on the event thread. selectFileAndRestore
 * picks a file and loads it into a request message. It then asks the user to confirm against the
 * current configuration and both versions, and sends the file to the device address through a file
 * transfer. Progress, completion and failure arrive through the static helpers, which update the
 * shared label, bar and button. The device address must come from a device-info change before a
 * transfer can start.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class RestoreConfigurationPanel extends AbstractPanel
{
    public RestoreConfigurationPanel()
    {
        stateGroup = new ValidityGroup();
        statusLabel = new JLabel();
        progressBar = new JProgressBar();
        closeButton = new JButton("Close");
        // The dialog is modal and owned by the main frame. The panel becomes its content further
        // down.
        dialog = new JDialog(MainFrame.getInstance(), "Restore Configuration", true);
        progressBar.setString("Working");
        progressBar.setStringPainted(true);
        progressBar.setVisible(false);
        closeButton.addActionListener(new RestoreButtonListener(this));
        // Alt+L activates this close/cancel button.
        closeButton.setMnemonic(KeyEvent.VK_L);
        statusLabel.setText("Restore configuration");
        // Multi-line HTML status text starts at the top of the label.
        statusLabel.setVerticalAlignment(SwingConstants.TOP);
        statusLabel.setVerticalTextPosition(SwingConstants.TOP);
        setLayout(new GridBagLayout());
        PortalLookAndFeel.applyStyle(this);
        add(statusLabel, wmt.common.gui.utilities.GridConstraints.create(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0)));
        add(progressBar, (new wmt.common.gui.utilities.GridConstraints(0, 2)).fillHorizontal().build());
        add(new EmptyPanel(), (new wmt.common.gui.utilities.GridConstraints(0, 3)).fillVertical().build());
        add(closeButton, (new wmt.common.gui.utilities.GridConstraints(0, 4)).insets(new Insets(18, 0, 0, 0)).anchorEast().build());
        // Replaces the constructor's label text with the initial prompt and sets the button to
        // Cancel.
        resetUi();
        stateGroup.add(statusLabel);
        stateGroup.add(progressBar);
        stateGroup.add(closeButton);
        // The three controls start hidden and are shown through updateCursor.
        stateGroup.setVisible(false);
        // The window frame never closes the dialog. Only hideDialog
        // hides it.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.getContentPane().add(this);
        dialog.setSize(400, 200);
        // Enter presses this button, which cancels any running transfer and hides the dialog.
        dialog.getRootPane().setDefaultButton(closeButton);
    }

    public final Window getWindow()
    {
        return dialog;
    }

    private boolean validateAndLoad(wmt.common.app.RequestMessage message, File inputFile)
        throws IOException
    {
        // A missing file is reported before loading is tried. A null file skips this check.
        if(inputFile != null && !inputFile.exists())
            throw new IOException((new StringBuilder()).append("Unable to open the selected file: '").append(inputFile.getPath()).append("'. The system cannot find the specified file.").toString());
        try
        {
            message.load(inputFile);
            Configuration config = message.getConfiguration();
            // The current configuration and the file and terminal versions are shown to the user.
            // The restore goes ahead only when the confirm dialog returns true.
            Configuration oldConfig = loadConfiguration();
            wmt.common.framework.VersionNumber fileVersion = versionOf(message.getSensorModel());
            wmt.common.framework.VersionNumber targetVersion = versionOf(sensorModel.getSensorModel());
            RestoreConfirmDialog dialog = new RestoreConfirmDialog(this.dialog, targetVersion, fileVersion, oldConfig, config);
            return dialog.showDialog();
        }
        catch(Exception e)
        {
            // Any failure while loading or confirming is rewrapped as an IOException naming the
            // file, so the caller gets one message shape.
            throw new IOException((new StringBuilder()).append("Unable to open the selected file: '").append(inputFile.getPath()).append(". ").append(e.getMessage()).toString());
        }
    }

    private Configuration loadConfiguration()
    {
        Configuration configuration;
        try
        {
            // A terminal that cannot supply its root configuration is compared as an empty
            // configuration.
            configuration = terminal.getRoot();
        }
        catch(IllegalArgumentException e)
        {
            configuration = new Configuration();
        }
        return configuration;
    }

    private void startTransfer(wmt.common.app.RequestMessage message)
        throws IOException
    {
        // The transfer is stored first, so the Cancel button can cancel and close it through
        // actionPerformed.
        transfer = new wmt.common.app.FileTransfer();
        try
        {
            String name = message.getFile().getName();
            statusLabel.setText((new StringBuilder()).append("Transferring file '").append(name).append("' to the terminal...").toString());
            statusLabel.setIcon(null);
            progressBar.setVisible(true);
            closeButton.setText("Cancel");
            // The address is set by handleChange on device-info updates. Without it, the restore
            // fails with this message.
            if(targetAddress == null)
                throw new IllegalStateException("Unknown target IP address");
            RemoteService ipAddress = targetAddress;
            // Connects on port 26000 and registers the listener before sending, so progress and
            // result callbacks reach this panel.
            transfer.connect(ipAddress, 26000);
            transfer.setListener(new TransferListener(this, message));
            transfer.send(message);
        }
        catch(Throwable throwable)
        {
            throw throwable;
        }
    }

    private static wmt.common.framework.VersionNumber versionOf(wmt.common.sensormodels.SensorModel smodel)
    {
        try
        {
            // Any failure reading the terminal component's version, including a missing component,
            // yields VersionNumber.NONE.
            return smodel.getComponent(wmt.common.framework.ComponentContext.TERMINAL).getInfo().getVersion();
        }
        catch(Exception e)
        {
            return wmt.common.framework.VersionNumber.NONE;
        }
    }

    protected final ModelIdentifier[] createItems()
    {
        return new ModelIdentifier[] {
            deviceKey, sensorKey, terminalKey
        };
    }

    public final void onEventB(unnamed.Context context)
    {
        // Each model is fetched by its key and stored before the base handler runs, so later
        // callbacks can use it.
        deviceModel = (wmt.common.framework.ComponentInfo2)context.get(deviceKey);
        sensorModel = (wmt.common.sensormodels.SensorModelSource)context.get(sensorKey);
        terminal = (TopologyManager)context.get(terminalKey);
        handleEvent(context);
    }

    public final void handleChange(wmt.common.framework.ValidatableModel observable, wmt.common.framework.AttributedEvent event)
    {
        // Only device-info changes matter, and each one rebuilds the target address from the
        // device key.
        if(observable == deviceModel)
            targetAddress = new RemoteService(deviceModel.getKey());
    }

    protected final void onShow()
    {
        super.onShow();
        resetUi();
        // The start task is queued rather than run here, so it runs after the current show
        // handling finishes.
        SwingUtilities.invokeLater(new RestoreStartTask(this));
    }

    protected final void onHide()
    {
        super.onHide();
    }

    private void resetUi()
    {
        statusLabel.setText("Select a file to restore...");
        statusLabel.setIcon(null);
        progressBar.setVisible(false);
        progressBar.setValue(0);
        closeButton.setText("Cancel");
    }

    private void showFailure(String error)
    {
        // The HTML wrapper puts the error on its own line under the heading.
        statusLabel.setText((new StringBuilder()).append("<html>").append("Restore of configuration failed!<br>").append(error).append("</html>").toString());
        statusLabel.setIcon(wmt.common.gui.utilities.Icons.ERROR.getIcon(this, false));
        progressBar.setVisible(false);
        closeButton.setText("Close");
        closeButton.requestFocus();
    }

    public final void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == closeButton)
        {
            // A running transfer is cancelled and closed before hiding. An error from close is
            // only printed, so the dialog still hides.
            if(transfer != null)
            {
                wmt.common.app.FileTransfer current = transfer;
                current.cancel();
                try
                {
                    current.close();
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
            hideDialog();
        }
    }

    protected final void updateCursor(boolean enable)
    {
        super.updateCursor(enable);
        // The status controls are visible exactly when the cursor is enabled.
        stateGroup.setVisible(enable);
    }

    final void hideDialog()
    {
        dialog.setVisible(false);
    }

    // Lets the user pick a configuration file and, once confirmed, sends it to the terminal.
    static void selectFileAndRestore(RestoreConfigurationPanel panel)
    {
        JFileChooser chooser = FileUtils.createFileChooser(ReportType.BACKUP);
        // Mode 0 is FILES_ONLY, and a return of 1 is CANCEL_OPTION, which just hides the dialog.
        chooser.setFileSelectionMode(0);
        chooser.setDialogTitle("Select File To Restore");
        if(chooser.showDialog(panel.dialog, "Select") == 1)
        {
            panel.hideDialog();
            return;
        }
        File selectedFile = chooser.getSelectedFile();
        // The chosen folder is remembered before loading, even if the load then fails.
        FileUtils.saveLastDirectory(selectedFile);
        wmt.common.app.RequestMessage message = new wmt.common.app.RequestMessage();
        try
        {
            // Declining the confirmation hides the dialog. Any exception from loading or starting
            // the transfer stays in the dialog as a failure message.
            if(panel.validateAndLoad(message, selectedFile))
            {
                panel.startTransfer(message);
                return;
            }
            panel.hideDialog();
        }
        catch(Throwable throwable)
        {
            panel.showFailure(throwable.getMessage());
        }
    }

    static void setProgress(RestoreConfigurationPanel panel, int value)
    {
        panel.progressBar.setValue(value);
    }

    static void showComplete(RestoreConfigurationPanel panel)
    {
        // Completion hides the bar and relabels the button Close, giving it focus.
        panel.statusLabel.setText("<html>The restore is complete the terminal will now perform a software reset.<br><br>Please wait for the Portal connection to re-establish itself and then refresh the terminal. This can take up to two minutes.</html>");
        panel.statusLabel.setIcon(null);
        panel.progressBar.setVisible(false);
        panel.closeButton.setText("Close");
        panel.closeButton.requestFocus();
    }

    static void reportFailure(RestoreConfigurationPanel panel, String error)
    {
        panel.showFailure(error);
    }

    static wmt.common.app.FileTransfer clearTransfer(RestoreConfigurationPanel panel, wmt.common.app.FileTransfer finished)
    {
        // The finished argument is ignored: the stored transfer is cleared and null is returned
        // every time.
        panel.transfer = null;
        return null;
    }

    private static final ModelIdentifier deviceKey;
    private static final ModelIdentifier sensorKey;
    private static final ModelIdentifier terminalKey;
    private ValidityGroup stateGroup;
    private wmt.common.framework.ComponentInfo2 deviceModel;
    private wmt.common.sensormodels.SensorModelSource sensorModel;
    private TopologyManager terminal;
    private RemoteService targetAddress;
    private wmt.common.app.FileTransfer transfer;
    final JLabel statusLabel;
    JProgressBar progressBar;
    final JButton closeButton;
    final JDialog dialog;

    static 
    {
        deviceKey = new ModelIdentifier(ComponentKind.DEVICE_INFO, ColorKey.DEFAULT);
        sensorKey = new ModelIdentifier(ComponentKind.SENSOR_MODEL, ColorKey.DEFAULT);
        terminalKey = new ModelIdentifier(ComponentKind.TOPOLOGY, ColorKey.DEFAULT);
    }
}

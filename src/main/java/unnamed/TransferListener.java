package unnamed;

import javax.swing.SwingUtilities;

import wmt.common.app.RequestMessage;

/**
 * Shows a restore's transfer on its panel: the progress, the end (the terminal resets) or the
 * failure. Called from the transfer's thread; the panel is changed on the Swing thread.
 */
public final class TransferListener
{
    private final RestoreConfigurationPanel panel;
    private final RequestMessage message;

    TransferListener(RestoreConfigurationPanel panel, RequestMessage message)
    {
        this.panel = panel;
        this.message = message;
    }

    public void progress(int percent)
    {
        SwingUtilities.invokeLater(() -> RestoreConfigurationPanel.setProgress(panel, percent));
    }

    public void done()
    {
        SwingUtilities.invokeLater(() -> {
            RestoreConfigurationPanel.clearTransfer(panel, null);
            RestoreConfigurationPanel.showComplete(panel);
        });
    }

    public void failed(String reason)
    {
        SwingUtilities.invokeLater(() -> {
            RestoreConfigurationPanel.clearTransfer(panel, null);
            RestoreConfigurationPanel.reportFailure(panel, "The terminal did not take '" + message.getFile().getName() + "': " + reason);
        });
    }
}

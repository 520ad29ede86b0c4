/*
 * Runnable that applies a fixed visible or hidden state to one dialog when run; both are captured
 * at construction.
 */
package wmt.radiodist.app;

import javax.swing.JDialog;

final class DialogVisibilityTask implements Runnable
{
    private JDialog dialog;

    private boolean visible;

    DialogVisibilityTask(JDialog popup, boolean visible)
    {
        dialog = popup;
        this.visible = visible;
    }

    public final void run()
    {
        dialog.setVisible(visible);
    }
}

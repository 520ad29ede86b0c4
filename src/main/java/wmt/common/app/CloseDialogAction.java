package wmt.common.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/** The Close button of a dialog PanelFactory builds: hides that dialog, so it can show again. */
final class CloseDialogAction implements ActionListener
{
    private final JDialog dialog;

    CloseDialogAction(PanelFactory factory, JDialog dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        dialog.setVisible(false);
    }
}

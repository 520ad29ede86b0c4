/*
 * Builds a modal dialog that confirms a restore from backup. It always shows an info message. It
 * adds a version warning and a configuration mismatch warning when they apply. A warning switches
 * the dialog to warning style with Cancel as the default button. showDialog blocks until OK or
 * Cancel calls finish and returns the answer.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;

import wmt.common.framework.VersionNumber;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtilities;

public final class RestoreConfirmDialog
{

    public RestoreConfirmDialog(Dialog dialog, VersionNumber terminalVersion, VersionNumber backupVersion, Configuration terminalConfig, Configuration backupConfig)
    {
        // The buttons and listener are field initializers, which run before this body, so they
        // already exist here.
        okButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);
        JPanel jpanel;
        PortalLookAndFeel.applyStyle(jpanel = new JPanel(new ColumnLayout()));
        int i = 0;
        JLabel label = createMessageLabel("Restoring from a backup will replace the entire configuration of the terminal and will cause the terminal to perform a software reset.", false);
        jpanel.add(label, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        boolean hasWarning = false;
        String s = null;
        // At most one version warning is chosen: an unknown terminal version first, then an
        // unknown backup version, then a backup that compares newer than the terminal. An equal or
        // older backup gives none.
        if(terminalVersion.equals(VersionNumber.NONE))
        {
            StringBuffer text;
            (text = new StringBuffer()).append("<b>Warning: The terminal software version is unknown.</b><br><br>Backup software version: ").append(backupVersion).append("<br><br>Restoring to an earlier version of software is not supported.");
            s = text.toString();
        } else
        if(backupVersion.equals(VersionNumber.NONE))
        {
            StringBuffer text;
            (text = new StringBuffer()).append("<b>Warning: The backup does not contain a software version.</b><br><br>Terminal software version: ").append(terminalVersion).append("<br><br>Restoring to an earlier version of software is not supported.");
            s = text.toString();
        } else
        if(backupVersion.compareTo(terminalVersion) > 0)
        {
            StringBuffer text;
            (text = new StringBuffer()).append("<b>Warning: The backup is from a later version of software.</b><br><br>Backup software version: ").append(backupVersion).append("<br>Terminal software version:  ").append(terminalVersion).append("<br><br>Restoring to an earlier version of software is not supported. It is recommended that you upgrade the terminal before restoring from this backup.");
            s = text.toString();
        }
        if(s != null)
        {
            hasWarning = true;
            JLabel warningLabel = createMessageLabel(s, true);
            jpanel.add(warningLabel, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        }
        // A configuration mismatch adds its own warning row, independent of the version warning; s
        // is reused for its text.
        if((s = terminalConfig.getMismatchMessage(backupConfig)) != null)
        {
            hasWarning = true;
            JLabel mismatchLabel = createMessageLabel(s, true);
            jpanel.add(mismatchLabel, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        }
        JPanel buttonPanel;
        (buttonPanel = new JPanel(new ColumnLayout())).add(new EmptyPanel(), GridConstraints.create(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6)));
        buttonPanel.add(okButton, (new GridConstraints(1, 0)).insets(new Insets(0, 0, 0, 6)).build());
        buttonPanel.add(cancelButton, (new GridConstraints(2, 0)).insets(new Insets(0, 0, 0, 0)).build());
        jpanel.add(new EmptyPanel(), (new GridConstraints(1, i++)).expand().build());
        jpanel.add(buttonPanel, (new GridConstraints(0, i)).span(2, 1).insets(new Insets(6, 0, 0, 0)).fillHorizontal().build());
        confirmDialog = new JDialog(dialog, "Confirm Restore", true);
        // With any warning, pressing Enter chooses Cancel rather than starting the restore.
        PortalLookAndFeel.applyDialogStyle(confirmDialog, hasWarning ? JRootPane.WARNING_DIALOG : JRootPane.QUESTION_DIALOG);
        confirmDialog.getRootPane().setDefaultButton(hasWarning ? cancelButton : okButton);
        confirmDialog.getContentPane().setLayout(new BorderLayout());
        confirmDialog.getContentPane().add(jpanel, "Center");
        confirmDialog.pack();
        WindowUtilities.fitToScreen(confirmDialog);
        WindowUtilities.center(confirmDialog);
    }

    /**
     * The dialog is modal, so show returns only once the dialog is hidden. Closing it without a
     * button leaves confirmed false.
     */
    public final boolean showDialog()
    {
        confirmDialog.show();
        return confirmed;
    }

    /**
     * The 460-wide HTML table makes long text wrap and lets the inline bold and break tags render.
     */
    private JLabel createMessageLabel(String s, boolean flag)
    {
        JLabel jlabel;
        (jlabel = new JLabel()).setIconTextGap(6);
        jlabel.setVerticalAlignment(SwingConstants.TOP);
        jlabel.setVerticalTextPosition(SwingConstants.TOP);
        jlabel.setFont(PortalLookAndFeel.getDefaultFont());
        jlabel.setText((new StringBuffer()).append("<html><table width=460><tr><td>").append(s).append("</td></tr></table>").toString());
        ImageIcon icon;
        if(flag)
            icon = Icons.WARNING.getIcon(this, false);
        else
            icon = Icons.INFO.getIcon(this, false);
        jlabel.setIcon(icon);
        return jlabel;
    }

    /**
     * The answer is stored before hiding, so showDialog reads it as soon as the modal show
     * returns.
     */
    final void finish(boolean flag)
    {
        confirmed = flag;
        confirmDialog.hide();
        confirmDialog.dispose();
    }

    /**
     * Any source other than the two buttons is ignored.
     */
    static void onButtonPressed(RestoreConfirmDialog dialog, Object source)
    {
        if(source == dialog.okButton)
        {
            dialog.finish(true);
            return;
        }
        if(source == dialog.cancelButton)
            dialog.finish(false);
    }
   
    private final JDialog confirmDialog;
    final JButton cancelButton = new JButton("Cancel");
    final JButton okButton = new JButton("OK");
    private boolean confirmed = false;
    private final ActionListener buttonListener = new SourceActionListener(this);

}

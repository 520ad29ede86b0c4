package unnamed;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.VersionNumber;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtilities;

/**
 * Modal confirmation before a backup restore. showDialog blocks until OK or Cancel is pressed and
 * returns whether OK was chosen.
 */
public final class RestoreConfirmDialog
{

    public RestoreConfirmDialog(Dialog dialog, VersionNumber terminalVersion, VersionNumber backupVersion, Configuration info1, Configuration info2)
    {
        okButton.addActionListener(buttonListener);
        cancelButton.addActionListener(buttonListener);
        JPanel jpanel;
        PortalLookAndFeel.applyStyle(jpanel = new JPanel(new ColumnLayout()));
        int i = 0;
        JLabel label = createMessageLabel("Restoring from a backup will replace the entire configuration of the terminal and will cause the terminal to perform a software reset.", false);
        jpanel.add(label, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        boolean flag = false;
        String s = null;
        VersionNumber versionnumber = terminalVersion;
        VersionNumber versionnumber1 = backupVersion;
        // At most one version warning is shown. An unknown terminal version is checked first, then
        // a backup without a version, then a backup newer than the terminal.
        if(versionnumber.equals(VersionNumber.NONE))
        {
            StringBuffer stringbuffer;
            (stringbuffer = new StringBuffer()).append("<b>Warning: The terminal software version is unknown.</b><br><br>Backup software version: ").append(versionnumber1).append("<br><br>Restoring to an earlier version of software is not supported.");
            s = stringbuffer.toString();
        } else
        if(versionnumber1.equals(VersionNumber.NONE))
        {
            StringBuffer stringbuffer1;
            (stringbuffer1 = new StringBuffer()).append("<b>Warning: The backup does not contain a software version.</b><br><br>Terminal software version: ").append(versionnumber).append("<br><br>Restoring to an earlier version of software is not supported.");
            s = stringbuffer1.toString();
        } else
        if(versionnumber1.compareTo(versionnumber) > 0)
        {
            StringBuffer stringbuffer2;
            (stringbuffer2 = new StringBuffer()).append("<b>Warning: The backup is from a later version of software.</b><br><br>Backup software version: ").append(versionnumber1).append("<br>Terminal software version:  ").append(versionnumber).append("<br><br>Restoring to an earlier version of software is not supported. It is recommended that you upgrade the terminal before restoring from this backup.");
            s = stringbuffer2.toString();
        }
        if(s != null)
        {
            flag = true;
            JLabel label1 = createMessageLabel(s, true);
            jpanel.add(label1, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        }
        // A mismatch message is shown in addition to any version warning.
        if((s = info1.getMismatchMessage(info2)) != null)
        {
            flag = true;
            JLabel label2 = createMessageLabel(s, true);
            jpanel.add(label2, (new GridConstraints(0, i++)).span(1, 1).insets(new Insets(0, 0, 12, 0)).fillHorizontal().build());
        }
        JPanel jpanel1;
        (jpanel1 = new JPanel(new ColumnLayout())).add(new EmptyPanel(), GridConstraints.create(0, 0, 1, 1, 1.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6)));
        jpanel1.add(okButton, (new GridConstraints(1, 0)).insets(new Insets(0, 0, 0, 6)).build());
        jpanel1.add(cancelButton, (new GridConstraints(2, 0)).insets(new Insets(0, 0, 0, 0)).build());
        jpanel.add(new EmptyPanel(), (new GridConstraints(1, i++)).expand().build());
        jpanel.add(jpanel1, (new GridConstraints(0, i)).span(2, 1).insets(new Insets(6, 0, 0, 0)).fillHorizontal().build());
        dialog1 = new JDialog(dialog, "Confirm Restore", true);
        // Any warning switches the dialog style and makes Cancel the default button, so pressing
        // Enter does not confirm the restore.
        PortalLookAndFeel.applyDialogStyle(dialog1, flag ? 8 : 7);
        dialog1.getRootPane().setDefaultButton(flag ? cancelButton : okButton);
        dialog1.getContentPane().setLayout(new BorderLayout());
        dialog1.getContentPane().add(jpanel, "Center");
        dialog1.pack();
        WindowUtilities.fitToScreen(dialog1);
        WindowUtilities.center(dialog1);
    }

    /**
     * Returns only after the modal dialog closes. Closing it without pressing a button leaves the
     * result false.
     */
    public final boolean showDialog()
    {
        dialog1.show();
        return confirmed;
    }

    /**
     * Wraps the text in a 460-pixel-wide HTML table so long messages wrap. The flag chooses the
     * warning icon instead of the info icon.
     */
    private JLabel createMessageLabel(String s, boolean flag)
    {
        JLabel jlabel;
        (jlabel = new JLabel()).setIconTextGap(6);
        jlabel.setVerticalAlignment(1);
        jlabel.setVerticalTextPosition(1);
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
     * The result is stored before hiding, because hiding the modal dialog is what lets showDialog
     * return.
     */
    final void finish(boolean flag)
    {
        confirmed = flag;
        dialog1.hide();
        dialog1.dispose();
    }

    /**
     * Events from any other source are ignored.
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
   
    private final JDialog dialog1;
    final JButton cancelButton = new JButton("Cancel");
    final JButton okButton = new JButton("OK");
    private boolean confirmed = false;
    private final ActionListener buttonListener = new SourceActionListener(this);

}

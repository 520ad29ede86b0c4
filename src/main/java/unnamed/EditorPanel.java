package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import wmt.common.components.LicenseFileSelector;

/**
 * The dialog in which the user picks a license file: a file chooser over the files the license
 * file model accepts. The chosen file goes to the model (setFile), and the dialog follows the
 * model's changes.
 */
public final class EditorPanel extends JDialog
{
    private final JFileChooser chooser = new JFileChooser();
    private final ModelRefreshListener listener = new ModelRefreshListener(this);
    private LicenseFileSelector model;

    public EditorPanel(Frame owner)
    {
        super(owner, "Select a License File", false);
        chooser.addActionListener(new FileChooserListener(this));
        getContentPane().add(chooser, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(owner);
    }

    public void setLicenseFile(LicenseFileSelector model)
    {
        if (this.model != null)
            this.model.removeModelChangeListener(listener);
        this.model = model;
        model.addModelChangeListener(listener);
        refresh();
    }

    public void setFile(LicenseFileSelector model)
    {
        setLicenseFile(model);
    }

    /** Shows the model's filter and file. */
    void refresh()
    {
        chooser.resetChoosableFileFilters();
        chooser.setFileFilter(new LicenseFileFilter(model.getFileFilter()));
        if (model.getFile() != null)
            chooser.setSelectedFile(model.getFile());
    }

    /** The chooser's Open hands the file to the model; Open and Cancel close the dialog. */
    static void chooserAction(EditorPanel panel, ActionEvent event)
    {
        if (JFileChooser.APPROVE_SELECTION.equals(event.getActionCommand()) && panel.model != null)
            panel.model.setFile(panel.chooser.getSelectedFile());
        panel.setVisible(false);
    }
}

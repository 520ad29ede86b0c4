/*
 * Builds a column-laid form with a caption, report combo, Save button, message label, and a
 * progress bar and Cancel button that start hidden. onEventB binds it to the ConfigurablePanel
 * under its model key and fills the combo with that panel's components. Change events from that
 * generator drive updateStatus, which maps its enabled flag (running), read-only flag (failed) and
 * index onto the widgets. User actions go the other way: picking a report sets the generator's
 * index, Save sets its title to the chosen path, and Cancel calls refresh.
 */
package unnamed;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The reports screen: the user picks one of a report generator's reports (the model of the given
 * kind, a ConfigurablePanel) and saves it to a file; the generator asks the terminal for it and
 * writes the file, and the screen shows its progress and result.
 */
public final class ReportPanel extends AbstractPanel implements ActionListener
{
    private final ModelIdentifier modelKey;
    final JComboBox reports = new JComboBox();
    final JButton saveButton = new JButton("Save As...");
    final JButton cancelButton = new JButton("Cancel");
    final JLabel messageLabel = new JLabel(" ");
    private final JProgressBar progressBar = new JProgressBar();
    /**
     * Null until onEventB runs; actionPerformed ignores every event before then.
     */
    private ConfigurablePanel generator;
    /**
     * The last path chosen in saveReport; once set, an idle generator that is not read-only shows
     * it as saved.
     */
    private String savedPath;

    public ReportPanel(ComponentKind kind, String caption)
    {
        modelKey = new ModelIdentifier(kind, ColorKey.DEFAULT);
        // The bar shows activity rather than a fraction.
        progressBar.setIndeterminate(true);
        progressBar.setVisible(false);
        cancelButton.setVisible(false);
        // The generator's sections are opaque labels; the combo shows them as they are.
        reports.setRenderer((list, value, index, selected, focus) -> {
            // A null value renders as a one-space label; every other item must be a JComponent,
            // since it is cast and returned itself as the cell.
            JComponent label = value == null ? new JLabel(" ") : (JComponent)value;
            // Colours are set on each call because the same component object serves as the cell
            // every time it is drawn.
            label.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            label.setForeground(selected ? list.getSelectionForeground() : list.getForeground());
            return label;
        });
        reports.addActionListener(this);
        saveButton.addActionListener(this);
        cancelButton.addActionListener(this);
        setLayout(new ColumnLayout());
        PortalLookAndFeel.applyStyle(this);
        add(new JLabel(caption), new GridConstraints(0, 0).insets(new Insets(12, 12, 0, 6)).build());
        add(reports, new GridConstraints(1, 0).insets(new Insets(12, 0, 0, 6)).fillHorizontal().build());
        add(saveButton, new GridConstraints(2, 0).insets(new Insets(12, 0, 0, 12)).build());
        add(messageLabel, new GridConstraints(1, 1).insets(new Insets(12, 0, 0, 6)).fillHorizontal().build());
        add(progressBar, new GridConstraints(1, 2).insets(new Insets(6, 0, 0, 6)).fillHorizontal().build());
        add(cancelButton, new GridConstraints(2, 2).insets(new Insets(6, 0, 0, 12)).build());
        add(new EmptyPanel(), new GridConstraints(3, 3).expand().build());
    }

    protected final ModelIdentifier[] createItems()
    {
        return new ModelIdentifier[] { modelKey };
    }

    public final void onEventB(Context context)
    {
        // Assumes the context holds a ConfigurablePanel under modelKey; any other type throws
        // ClassCastException.
        generator = (ConfigurablePanel)context.getModel(modelKey);
        reports.removeAllItems();
        JComponent[] sections = generator.getComponents();
        for (int i = 0; i < sections.length; i++)
            reports.addItem(sections[i]);
        handleEvent(context);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event)
    {
        if (source == generator)
            updateStatus();
    }

    /** While a report is made the choice and Save are off and Cancel shows; then the result. */
    private void updateStatus()
    {
        boolean running = generator.isEnabled();
        // Syncs the combo only when the indexes differ and the generator's index is in range, e.g.
        // index 3 with 3 items is skipped; the combo action this fires writes the same index back
        // and stops there.
        if (reports.getSelectedIndex() != generator.getIndex() && generator.getIndex() < reports.getItemCount())
            reports.setSelectedIndex(generator.getIndex());
        reports.setEnabled(!running);
        saveButton.setEnabled(!running);
        cancelButton.setVisible(running);
        progressBar.setVisible(running);
        // Cleared on every update so the failure icon shows only in the failed branch.
        messageLabel.setIcon(null);
        if (running)
            messageLabel.setText("Generating report...");
        else if (generator.isReadOnly())
        {
            // A failed report: the generator's title holds the reason.
            messageLabel.setText("<html>The report failed!<br>" + generator.getTitle() + "</html>");
            messageLabel.setIcon(Icons.FAILED.getIcon(this, false));
        }
        else if (savedPath != null)
            messageLabel.setText("Report saved to " + savedPath);
        else
            messageLabel.setText("Select a report and save it to a file.");
    }

    public final void actionPerformed(ActionEvent e)
    {
        if (generator == null)
            return;
        // The index check skips events fired while the combo has no selection, and the running
        // check keeps a report in progress from being switched.
        if (e.getSource() == reports && reports.getSelectedIndex() >= 0 && !generator.isEnabled())
            generator.setIndex(reports.getSelectedIndex());
        else if (e.getSource() == saveButton)
            saveReport();
        else if (e.getSource() == cancelButton)
            generator.refresh();
    }

    /** Asks for the file (with the report type's extension) and starts the report into it. */
    private void saveReport()
    {
        ReportType type = generator.getModel();
        JFileChooser chooser = FileUtils.createFileChooser(type);
        chooser.setDialogTitle("Save Report As");
        // Cancelling the dialog or declining the overwrite leaves savedPath and the generator
        // untouched.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        File file = FileUtils.withExtension(chooser.getSelectedFile(), type.getExtension());
        if (!FileUtils.confirmOverwrite(file))
            return;
        FileUtils.saveLastDirectory(file);
        // Stored before setTitle so any status update that call triggers already names this file.
        savedPath = file.getPath();
        generator.setTitle(savedPath);
    }
}

/*
 * Modal dialog for editing a bundle name and the names of its circuits. The constructor fills a
 * two-column table with a row number and a name for each circuit, and puts a limited text field
 * above it for the bundle name. buildCircuitEntry reads the field and column 1 back into a new
 * entry. showDialog hands the panel, a one-element holder and the dialog to the OK listener,
 * blocks while the modal dialog is shown, and then returns whatever the holder contains.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.WindowUtilities;
import wmt.common.gui.utilities.KeyBindings;

/**
 * Panel and dialog for editing a bundle name and the individual names of
 * its circuits.
 *
 * @see CircuitEntry
 */
public final class CircuitNameEditorPanel
    extends JPanel
{
    /**
     * Package-visible so that buildCircuitEntry can read its model.
     */
    final ConfigTable circuitTable = new ConfigTable();

    private final JLabel nameLabel =
        new JLabel(Localizer.getLabel("CIRC_BUNDLE_NAME"));

    /**
     * Holds the bundle name, capped at the width of the name attribute.
     */
    final LimitedTextField nameField = new LimitedTextField();

    /**
     * Registered as the editor for String cells; stopEditing stops it along with whatever editor
     * the table currently has.
     */
    private TableCellEditor cellEditor;

    private CircuitNameEditorPanel(final CircuitName circuitEntry)
    {
        super(new BorderLayout(6, 6));

        nameField.setText(circuitEntry.getName());
        nameField.setMaxLength(Attributes2.NAME_WIDTH.getWidth());


        final JPanel basePanel = new JPanel(new BorderLayout(6, 6));
        basePanel.add(nameLabel, BorderLayout.WEST);
        basePanel.add(nameField, BorderLayout.CENTER);
        final JButton autoNameButton = new JButton("Auto Name");
        basePanel.add(autoNameButton, BorderLayout.EAST);
        // The updater receives this panel itself, so it can reach the table and the name field.
        autoNameButton.addActionListener(new CircuitNameUpdater(this));

        add(basePanel, BorderLayout.NORTH);

        add(new JScrollPane(circuitTable));

        final Vector data = new Vector();
        final Vector columns = new Vector();
        columns.add(Localizer.getString("CIRC_CIRCUIT"));
        columns.add(Localizer.getString("COMMON_NAME"));

        // Row numbers start at 1: circuit names a and b give the rows [1, a] and [2, b].
        int ll = 1;
        for (Iterator i = circuitEntry.getCircuitNames().iterator();
            i.hasNext(); ) {
            final Vector row = new Vector();

            row.add(Boxing.boxInt(ll));
            row.add(i.next());

            data.add(row);

            ll++;
        }

        {
            // The editor's style and width come from getEditorStyle, which picks the split name
            // attribute when splitting is enabled and the plain name attribute otherwise.
            cellEditor = new ValueFieldBuilder(
                "",
                getEditorStyle(),
                true,
                getEditorStyle().getWidth(),
                new ToStringFormatter(),
                new AcceptAllValidator()
            )
                .build();

            circuitTable.setModel(new NonKeyColumnTableModel(this, data, columns));
            circuitTable.configureColumns(0, 10, 6, true);
            // Only String cells get this editor; the boxed row numbers in column 0 do not.
            circuitTable.setDefaultEditor(String.class, cellEditor);
        }
    }

    private static ColumnInfo getEditorStyle()
    {
        return ChannelModel2.isSplitEnabled() ?
            Attributes2.SPLIT_NAME_ATTRIBUTE :
            Attributes2.NAME_ATTRIBUTE;
    }

    /**
     * Pop up a circuit name editor dialog.
     *
     * @param frame
     *            the parent frame of this dialog.
     * @param circuitEntry
     *            the entity being edited.
     */
    public static CircuitName showDialog(
        final Frame frame, final CircuitName circuitEntry)
    {
        final JDialog dialog = new JDialog(frame, "Edit Individual Circuit Names", true);
        final JPanel contentPanel = new JPanel(new BorderLayout(6, 6));

        dialog.setContentPane(contentPanel);
        final JPanel buttonPanel = new JPanel(new BorderLayout());
        final JPanel buttonBar = new JPanel(new GridLayout(1, 2, 6, 6));
        final JButton okButton = new JButton(Localizer.getString("COMMON_OK"));
        final JButton cancelButton = new JButton(Localizer.getString("COMMON_CANCEL"));

        // The one-element array lets the OK listener swap in a new entry. After Cancel, Escape or
        // closing the window it still holds the original entry.
        final CircuitName[] holderArray = new CircuitName[] {circuitEntry};

        final CircuitNameEditorPanel circuitNameEditorPanel =
            new CircuitNameEditorPanel(circuitEntry);

        contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        okButton.setDefaultCapable(true);
        dialog.getRootPane().setDefaultButton(okButton);

        buttonBar.add(okButton);
        buttonBar.add(cancelButton);
        buttonPanel.add(buttonBar, BorderLayout.EAST);

        okButton.addActionListener(
            new ApplyAndCloseListener(circuitNameEditorPanel, holderArray, dialog));

        // Escape closes the dialog through the same root pane that holds the default OK button.
        KeyBindings.register(
            dialog.getRootPane(), KeyEvent.VK_ESCAPE,
            new DialogCloseListener(dialog));

        cancelButton.addActionListener(new DialogDismissListener(dialog));

        dialog.getContentPane().add(circuitNameEditorPanel, BorderLayout.CENTER);
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        dialog.pack();

        WindowUtilities.center(dialog);

        // The dialog is modal, so this call blocks until the dialog is closed.
        dialog.setVisible(true);

        // Returns the replaced entry if OK stored one in the holder, otherwise the entry that was
        // passed in.
        return holderArray[0];
    }

    /**
     * Stops any cell editing in progress.
     */
    public final void stopEditing()
    {
        if (cellEditor != null) {
            cellEditor.stopCellEditing();
        }

        // The table's current editor may differ from the stored one, so both are stopped.
        final TableCellEditor tableCellEditor = circuitTable.getCellEditor();
        if (tableCellEditor != null) {
            tableCellEditor.stopCellEditing();
        }
    }

    /**
     * Creates an entry from the edited bundle name and the names column of
     * the table.
     */
    static CircuitName buildCircuitEntry(CircuitNameEditorPanel panel)
    {
        final List names = new ArrayList();
        final TableModel model = panel.circuitTable.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            // Column 1 holds the names; column 0 holds the row numbers.
            names.add((String)model.getValueAt(i, 1));
        }

        // The bundle name is taken as typed, with no check for empty text.
        return new CircuitName(panel.nameField.getText(), names);
    }
}

/*
 * The Export button asks for a file, then fills a CSV exporter in a fixed order: first one
 * key/value row per entry of every added provider, then, for each bound table, a blank row, its
 * name, its column names and its rows. Nothing is written when the dialog is cancelled. A write
 * failure is shown to the user as a message.
 */
package wmt.common.gui.utilities;

import java.awt.FlowLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import unnamed.CsvExporter;

/**
 * The action bar of a screen's tables. Its Export button writes the named values of the added
 * providers, then each bound table under its name, to a CSV file the user chooses.
 */
public final class ActionBar implements ModelBinder {
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    /**
     * Keeps the binding order for the export; binding a name again replaces its table in the same
     * place.
     */
    private final Map<String, JTable> tables = new LinkedHashMap<>();
    private final List<MapProvider> headers = new ArrayList<>();

    public ActionBar() {
        JButton export = new JButton("Export...");
        export.addActionListener(e -> export());
        panel.add(export);
    }

    public void bind(JTable table, String name) {
        tables.put(name, table);
    }

    public void addAction(MapProvider header) {
        headers.add(header);
    }

    public JComponent getComponent() {
        return panel;
    }

    private void export() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling the dialog leaves without building or writing anything.
        if (chooser.showSaveDialog(panel) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        CsvExporter csv = new CsvExporter();
        for (MapProvider header : headers) {
            // Each provider's map is read anew at export time, so later changes to it are
            // included.
            for (Object entry : header.getMap().entrySet()) {
                csv.addRow(new Object[] {((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue()});
            }
        }
        for (Map.Entry<String, JTable> table : tables.entrySet()) {
            TableModel model = table.getValue().getModel();
            // The blank row and the name row separate each table's section from the one before.
            csv.addEmptyRow();
            csv.addRow(new Object[] {table.getKey()});
            // Names and values come from the table model, so columns follow model order, not the
            // order or sorting shown on screen.
            Object[] names = new Object[model.getColumnCount()];
            for (int c = 0; c < names.length; c++) {
                names[c] = model.getColumnName(c);
            }
            csv.addRow(names);
            for (int r = 0; r < model.getRowCount(); r++) {
                Object[] row = new Object[names.length];
                for (int c = 0; c < row.length; c++) {
                    row[c] = model.getValueAt(r, c);
                }
                csv.addRow(row);
            }
        }
        try {
            csv.writeCsv(chooser.getSelectedFile());
        } catch (IOException e) {
            JOptionPane.showMessageDialog(panel, e.getMessage(), "Export", JOptionPane.ERROR_MESSAGE);
        }
    }
}

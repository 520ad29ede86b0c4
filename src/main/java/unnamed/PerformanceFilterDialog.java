/*
 * Lets the user split the model's row paths between a Show table and a Hide table and save or pick
 * the split by name for the model's type. The constructor fills both tables from the model's
 * current filter, loads the saved names for that type into an editable combo box and hooks
 * listeners, each given this dialog, to the editor, the buttons and the tables. Those listeners
 * call back into the package-level methods here: applyFilterName reloads the tables from a saved
 * filter, and transferRows moves the selected paths and ends with updateButtons. updateButtons
 * rebuilds stringClass from the Show table and the typed name, then enables the buttons to match.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import wmt.common.framework.ComponentType;

/**
 * Chooses which rows of the performance panels show: the row paths move between a Show and a
 * Hide table; the filter can be saved under a name (per module type) and picked again. OK puts
 * the filter in force (and saves it as the type's default when it is named).
 */
public final class PerformanceFilterDialog extends JDialog {
    final ComponentType context;
    /**
     * Store of named filters; every lookup here passes the module type in context, so names are
     * kept per type.
     */
    final PreferencesStore filterService;
    /** The filter as it stands in the tables, which Add saves under the name typed. */
    PreferenceStore stringClass;
    DefaultComboBoxModel filterModel;
    /** The filter chosen with OK; null while none is. */
    PreferenceStore result;
    final JTable showTable = createTable("PERFORMANCE_FILTER_SHOW");
    final JTable hideTable = createTable("PERFORMANCE_FILTER_HIDE");
    /**
     * Every path the model knows; each fill puts each one into exactly one of the two tables.
     */
    private final List paths;
    private final SelectorComboBox selector = new SelectorComboBox(this);
    private final JButton addButton = new JButton(Localizer.getString("COMMON_ADD"));
    private final JButton removeButton = new JButton(Localizer.getString("COMMON_REMOVE"));
    private final JButton hideButton = new JButton(">");
    private final JButton showButton = new JButton("<");

    public PerformanceFilterDialog(Component parent, AdvancedModel model) {
        super(SwingUtilities.getWindowAncestor(parent), Localizer.getString("PERFORMANCE_FILTER_BUTTON"), ModalityType.APPLICATION_MODAL);
        context = model.getType();
        filterService = model.getFilters();
        paths = model.getPaths();
        fill(model.get());
        // The names come from the store after fill has run, and fill does not use the combo model.
        filterModel = new DefaultComboBoxModel(filterService.listNodeNames(context).toArray());
        selector.setModel(filterModel);
        selector.setEditable(true);
        // The combo box is editable, so the current filter's name shows in the editor even when it
        // is not one of the saved names.
        selector.setSelectedItem(model.get().getName());
        // The listeners go on the editor's text component, so typing a name, not only picking one,
        // reaches the dialog.
        JTextComponent editor = (JTextComponent) selector.getEditor().getEditorComponent();
        editor.addFocusListener(new FocusRefreshAdapter(this));
        editor.getDocument().addDocumentListener(new UpdateAdapter(this));
        addButton.addActionListener(new AddItemListener(this));
        removeButton.addActionListener(new RemoveItemListener(this));
        // The same listener class serves both move buttons with the tables swapped: > moves rows
        // from Show to Hide, < from Hide to Show.
        hideButton.addActionListener(new TransferActionListener(this, showTable, hideTable));
        showButton.addActionListener(new TransferActionListener(this, hideTable, showTable));
        showTable.addKeyListener(new TransferKeyAdapter(this));
        showTable.addMouseListener(new RowDoubleClickListener(this, showTable, hideTable));
        hideTable.addMouseListener(new RowDoubleClickListener(this, hideTable, showTable));
        showTable.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        hideTable.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));

        JPanel names = new JPanel(new BorderLayout(6, 6));
        names.add(new JLabel(Localizer.getString("PERFORMANCE_FILTER_NAME")), BorderLayout.WEST);
        names.add(selector, BorderLayout.CENTER);
        JPanel nameButtons = new JPanel(new GridLayout(1, 2, 6, 6));
        nameButtons.add(addButton);
        nameButtons.add(removeButton);
        names.add(nameButtons, BorderLayout.EAST);
        JPanel moves = new JPanel(new GridLayout(2, 1, 6, 6));
        moves.add(hideButton);
        moves.add(showButton);
        JPanel tables = new JPanel(new BorderLayout(6, 6));
        tables.add(new JScrollPane(showTable), BorderLayout.WEST);
        tables.add(moves, BorderLayout.CENTER);
        tables.add(new JScrollPane(hideTable), BorderLayout.EAST);
        ButtonBar buttons = new ButtonBar(this);
        buttons.addSpacer();
        buttons.addButton(Localizer.getString("COMMON_OK"), new OkActionListener(this), true);
        buttons.addButton(Localizer.getString("COMMON_CANCEL"), new FilterCancelListener(this), false);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        content.add(names, BorderLayout.NORTH);
        content.add(tables, BorderLayout.CENTER);
        content.add(buttons.getPanel(), BorderLayout.SOUTH);
        setContentPane(content);
        // Sets stringClass and the first button states; with no row selected yet, both > and <
        // start disabled.
        updateButtons();
        pack();
        setLocationRelativeTo(parent);
    }

    private static JTable createTable(String title) {
        JTable table = new JTable(new DefaultTableModel(new Object[] {Localizer.getString(title)}, 0));
        // With no editor for Object the path cells cannot be edited, so rows change only by moving
        // them.
        table.setDefaultEditor(Object.class, null);
        return table;
    }

    /** Shows the paths the filter accepts in the Show table, the others in the Hide table. */
    private void fill(PreferenceStore filter) {
        DefaultTableModel shown = (DefaultTableModel) showTable.getModel();
        DefaultTableModel hidden = (DefaultTableModel) hideTable.getModel();
        // Both tables are emptied first, so loading another filter replaces the rows instead of
        // adding to them.
        shown.setRowCount(0);
        hidden.setRowCount(0);
        for (int i = 0; i < paths.size(); i++)
            insertSorted(filter.accepts((String) paths.get(i)) ? shown : hidden, paths.get(i));
    }

    /** Picking a saved name shows its filter. */
    void applyFilterName(String name) {
        // Only the tables change here; stringClass and the buttons stay as they were until
        // updateButtons runs.
        fill(filterService.loadSettings(context, name));
    }

    void addFilterEntry(String name) {
        // getIndexOf compares with equals, so a name already listed is not added a second time.
        if (filterModel.getIndexOf(name) < 0)
            filterModel.addElement(name);
    }

    void selectFilterText() {
        ((JTextComponent) selector.getEditor().getEditorComponent()).selectAll();
    }

    private String typedName() {
        // The text is trimmed, so an empty or spaces-only entry gives null, which disables Add and
        // leaves the filter unnamed.
        String name = ((JTextComponent) selector.getEditor().getEditorComponent()).getText().trim();
        return name.length() == 0 ? null : name;
    }

    /** The filter the tables show, named by the text typed (null when none is). */
    PreferenceStore currentFilter() {
        // The paths are taken in the Show table's row order, which insertSorted keeps sorted.
        List shown = new ArrayList();
        DefaultTableModel rows = (DefaultTableModel) showTable.getModel();
        for (int i = 0; i < rows.getRowCount(); i++)
            shown.add(rows.getValueAt(i, 0));
        return new PreferenceSet(typedName(), shown);
    }

    void updateButtons() {
        stringClass = currentFilter();
        Object selected = filterModel == null ? null : filterModel.getSelectedItem();
        addButton.setEnabled(typedName() != null);
        // Remove is enabled only for a non-empty selection that is among the saved names, so a
        // newly typed name does not enable it.
        removeButton.setEnabled(selected != null && !"".equals(selected) && filterModel.getIndexOf(selected) >= 0);
        hideButton.setEnabled(showTable.getSelectedRowCount() > 0);
        showButton.setEnabled(hideTable.getSelectedRowCount() > 0);
    }

    void insertSorted(DefaultTableModel model, Object value) {
        // Linear scan using String.compareTo, which is case-sensitive; for example, inserting "b"
        // into rows "a", "c" passes "a", stops at "c" and inserts at row 1. An equal value goes
        // before the existing one.
        int row = 0;
        while (row < model.getRowCount() && ((String) model.getValueAt(row, 0)).compareTo((String) value) < 0)
            row++;
        model.insertRow(row, new Object[] {value});
    }

    void transferRows(JTable source, JTable target) {
        int[] rows = source.getSelectedRows();
        DefaultTableModel from = (DefaultTableModel) source.getModel();
        // getSelectedRows is ascending, so removing from the last index down keeps the lower
        // indices valid; with rows 1 and 3 selected, removing 1 first would shift the old row 3 to
        // 2.
        for (int i = rows.length - 1; i >= 0; i--) {
            Object value = from.getValueAt(rows[i], 0);
            from.removeRow(rows[i]);
            insertSorted((DefaultTableModel) target.getModel(), value);
        }
        // Recomputes stringClass and the button states, since the moved rows are no longer
        // selected.
        updateButtons();
    }
}

/*
 * A Swing page that shows the TRAP_DESTINATIONS model, a SelectableRows, in a JTable with Add and
 * Remove buttons. onEventB takes the model from the context and passes on to handleEvent.
 * handleChange enables the page only while the model is valid, binds the table to the model's
 * table and selection models, and gates each button by the row limits. A button click first ends
 * any open cell edit, then adds a row or removes the selected ones.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import wmt.common.components.SelectableRows;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The destinations the terminal sends its event traps to: a table of them (enabled, address, UDP
 * port, most traps a minute, mode) with Add and Remove. Add is offered below the most rows the
 * terminal takes, Remove while there is a row.
 */
public final class TrapDestinationsPanel extends AbstractPanel implements ActionListener {
    private static final ModelIdentifier trapKey = new ModelIdentifier(ComponentKind.TRAP_DESTINATIONS, ColorKey.DEFAULT);

    /**
     * Null until onEventB stores it; handleChange and actionPerformed use it without a check, so
     * onEventB must run before either.
     */
    private SelectableRows model;
    private final ValidityGroup validityGroup = new ValidityGroup();
    private final JTable table = new JTable();
    private final JButton addButton = new JButton("Add");
    private final JButton removeButton = new JButton("Remove");
    private final TableBinder tableBinder = new TableBinder();

    public TrapDestinationsPanel() {
        JLabel label = new JLabel("Trap destinations:");
        label.setDisplayedMnemonic('T');
        label.setLabelFor(table);
        table.setName("TrapDestinationTable");
        table.getTableHeader().setReorderingAllowed(false);
        table.setPreferredScrollableViewportSize(new Dimension(560, 100));
        addButton.setName("addButton");
        addButton.setMnemonic('A');
        addButton.addActionListener(this);
        removeButton.setName("removeButton");
        removeButton.setMnemonic('R');
        removeButton.addActionListener(this);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(addButton);
        buttons.add(removeButton);
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(label, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);

        validityGroup.add(label);
        validityGroup.add(table);
        validityGroup.add(addButton);
        validityGroup.add(removeButton);
        // All four parts start disabled and stay so until handleChange sees a valid model.
        validityGroup.setEnabled(false);
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {trapKey};
    }

    public void onEventB(Context models) {
        SelectableRows destinations = (SelectableRows) models.getModel(trapKey);
        // A context without the trap destinations model fails here, before handleEvent is reached.
        Preconditions.checkNoNulls(destinations);
        model = destinations;
        handleEvent(models);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
        validityGroup.setEnabled(model.isModelValid());
        if (!model.isModelValid())
            return;
        // Rebinding only when the table shows a different table model keeps the binder from being
        // attached again on every change, yet still picks up a new table model from the model.
        if (table.getModel() != model.getTableModel()) {
            table.setModel(model.getTableModel());
            table.setSelectionModel(model.getSelectionModel());
            tableBinder.bind(model, table);
        }
        // Enables each button on its own within the group: at the row limit Add is off, while
        // Remove stays on as long as any row exists.
        validityGroup.setComponentEnabled(addButton, model.isBelowMaxRows());
        validityGroup.setComponentEnabled(removeButton, model.hasRows());
    }

    public void onReset() {
        validityGroup.resetAll();
        super.onReset();
    }

    protected void updateCursor(boolean active) {
        super.updateCursor(active);
        // The group's parts are shown only while the page is active.
        validityGroup.setVisible(active);
    }

    public void actionPerformed(ActionEvent e) {
        // An open cell edit is committed first, so its value reaches the model before an add or
        // remove shifts the rows.
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        if (e.getSource() == addButton)
            model.addRow();
        else if (e.getSource() == removeButton)
            model.removeSelected();
    }
}

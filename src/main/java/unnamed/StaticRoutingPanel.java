/*
 * Shows the static routes model as an editable table with five action buttons. The model arrives
 * in onEventB, under the single key that createItems declares. handleChange enables the controls
 * only while the model is valid, and attaches the table to the model's table and selection models
 * when they differ. It also keeps Remove, Cut, Copy and Paste in step with the selection and the
 * clipboard. Each button press ends any cell edit before calling the model's matching operation.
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

import wmt.common.components.RouteOperations;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The terminal's static routes: a table of them (destination, subnet mask, interface, next hop,
 * whether the route is valid) with Add, Remove, Cut, Copy and Paste.
 */
public final class StaticRoutingPanel extends AbstractPanel implements ActionListener {
    /**
     * The only model this panel asks for, looked up again in onEventB.
     */
    private static final ModelIdentifier routesKey = new ModelIdentifier(ComponentKind.STATIC_ROUTES, ColorKey.DEFAULT);

    private RouteOperations model;
    /**
     * Groups the label, table and buttons so that validity, enabling, visibility and reset apply
     * to all of them together.
     */
    private final ValidityGroup validityGroup = new ValidityGroup();
    private final JTable table = new JTable();
    private final JButton addButton = new JButton("Add");
    private final JButton removeButton = new JButton("Remove");
    private final JButton cutButton = new JButton("Cut");
    private final JButton copyButton = new JButton("Copy");
    private final JButton pasteButton = new JButton("Paste");
    private final TableBinder tableBinder = new TableBinder();

    /** The routes come as the screen's model; the session's data service is not needed here. */
    public StaticRoutingPanel(Owner session) {
        JLabel label = new JLabel("Static routes:");
        label.setDisplayedMnemonic('S');
        label.setLabelFor(table);
        table.setName("StaticRouteTable");
        table.getTableHeader().setReorderingAllowed(false);
        table.setPreferredScrollableViewportSize(new Dimension(560, 120));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton[] all = {addButton, removeButton, cutButton, copyButton, pasteButton};
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(this);
            buttons.add(all[i]);
        }
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(label, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        validityGroup.add(label);
        validityGroup.add(table);
        for (int i = 0; i < all.length; i++)
            validityGroup.add(all[i]);
        // Everything stays disabled until handleChange sees a valid model.
        validityGroup.setEnabled(false);
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {routesKey};
    }

    public void onEventB(Context models) {
        RouteOperations routes = (RouteOperations) models.getModel(routesKey);
        // A missing route model is checked for before it replaces the stored one.
        Preconditions.checkNoNulls(routes);
        model = routes;
        handleEvent(models);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
        // Validity is checked before the table is touched, so an invalid model leaves the controls
        // disabled and unbound.
        validityGroup.setEnabled(model.isModelValid());
        if (!model.isModelValid())
            return;
        // Binding runs only when the model hands out a different table model, so repeated changes
        // do not add another selection listener each time.
        if (table.getModel() != model.getTableModel()) {
            table.setModel(model.getTableModel());
            // The table shares the model's selection model, which is the one updateButtons reads.
            table.setSelectionModel(model.getSelectionModel());
            tableBinder.bind(model, table);
            model.getSelectionModel().addListSelectionListener(e -> updateButtons());
        }
        updateButtons();
    }

    /** Remove, Cut and Copy while a route is selected; Paste once one is copied. */
    private void updateButtons() {
        boolean selected = !model.getSelectionModel().isSelectionEmpty();
        validityGroup.setComponentEnabled(removeButton, selected);
        validityGroup.setComponentEnabled(cutButton, selected);
        validityGroup.setComponentEnabled(copyButton, selected);
        validityGroup.setComponentEnabled(pasteButton, model.canPaste());
    }

    public void onReset() {
        validityGroup.resetAll();
        super.onReset();
    }

    protected void updateCursor(boolean active) {
        super.updateCursor(active);
        // The grouped controls are shown or hidden with the panel's active state.
        validityGroup.setVisible(active);
    }

    public void actionPerformed(ActionEvent e) {
        // A pending cell edit is committed first, so the model's operation sees the edited value.
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        Object button = e.getSource();
        if (button == addButton)
            model.addRoute();
        else if (button == removeButton)
            model.removeRoute();
        else if (button == cutButton)
            model.cutRoute();
        else if (button == copyButton)
            model.copyRoute();
        else if (button == pasteButton)
            model.pasteRoute();
    }
}

/*
 * Shows the circuits of a ConnectionModel in a read-only, single-selection table narrowed by a
 * search panel, and keeps a shared ValueHolder that names the circuit chosen for loopback along
 * with an active flag. A change in either monitored model rebuilds the circuit list when the
 * circuits differ. A selection change then refreshes the loopback status panel, and a circuit
 * change revalidates the selected row. The endpoints of the circuit last shown are remembered, so
 * a circuit-model change clears the selection when its circuit vanished, got a duplicate name or
 * was reconnected elsewhere. Table cells are computed on demand by row index from
 * filteredCircuits, and the selection listener is attached in onPrepareService and removed in
 * onCancelService.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.components.ModelDelegate;
import wmt.common.components.ModelFactory;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.gui.utilities.Icons;

public final class CircuitLoopbackPanel extends ServiceComponentBase implements UnitProtectionView
{
	/**
	 * Holds the name of the circuit picked for loopback plus an active flag; an empty name with
	 * the flag off means nothing is selected.
	 */
	private final ValueHolder       selectionModel;
	private final ConnectionModel       circuitModel;
	/**
	 * Last circuits read from circuitModel; refreshContextIds compares a fresh copy with it to
	 * skip rebuilding when nothing changed.
	 */
	private List                    displayedCircuits;
	/**
	 * Circuits of displayedCircuits that pass the search filter, sorted; table row i shows element
	 * i, so this list and the row count must change together.
	 */
	List                    filteredCircuits;
	
	ModelDelegate  table;
	
	private static Object[] blankRow;

	private final ComponentSearchPanel    searchFilter;
	private final LoopbackStatusPanel     loopbackControl;
	private final JLabel                  statusLabel;
	
	private final LoopbackSelectionListener selectionListener;
	/**
	 * Result of the last validation; refresh pushes a selection only while this is true.
	 */
	private boolean                 valid;
	/**
	 * Endpoints of the circuit last shown in the loopback panel, compared in both directions when
	 * the circuit model changes.
	 */
	private String                  point1ContextId;
	private int                     port1;
	private String                  point2ContextId;
	private int                     port2;
	
    static
    {
        CircuitLoopbackPanel.blankRow = new Object[] { "", "", "", "" };
    }
    
    public CircuitLoopbackPanel(final ValueHolder selectionModel, final ConnectionModel circuitModel, final ServiceDescriptor serviceId) {
        super(serviceId);
        this.displayedCircuits = new ArrayList();
        this.filteredCircuits = new ArrayList();
        this.table = ModelFactory.createModel(new TableCellAccessor(this));
        this.searchFilter = new ComponentSearchPanel(new FilterListener(this));
        this.loopbackControl = new LoopbackStatusPanel(new SelectionClearListener(this));
        this.statusLabel = new JLabel();
        this.selectionListener = new LoopbackSelectionListener(this);
        this.valid = false;
        Preconditions.checkNoNulls(selectionModel, circuitModel);
        this.selectionModel = selectionModel;
        this.circuitModel = circuitModel;
        // refresh and validateLoopback each read one selected row, which this mode guarantees.
        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.addServiceDependencies(this.selectionModel);
        this.addServiceDependencies(this.circuitModel);
        this.addMonitoredModel(this.selectionModel);
        this.addMonitoredModel(this.circuitModel, false);
        // Column order must match the switch in getCellValue: name, point A, point B, type.
        this.table.addColumn("Circuit Name", false, null);
        this.table.addColumn("Point A", false, null);
        this.table.addColumn("Point B", false, null);
        this.table.addColumn("Circuit Type", false, null);
    }
    
    public final JComponent getSecondaryView() {
        return this.loopbackControl;
    }
    
    /**
     * Copies the selected row's circuit name into the selection model and activates it, but only
     * after a passing validation; with no selected row nothing happens.
     */
    public final void refresh() {
        final int row;
        if ((row = this.table.getSelectedRow()) < 0) {
            return;
        }
        final PortLink circuit = (PortLink) this.filteredCircuits.get(row);
        if (this.valid) {
            this.selectionModel.setValue(circuit.getName());
            this.selectionModel.getActiveFlag().set(true);
            this.notifyModelChangeListeners();
        }
    }
    
    /**
     * A valid status clears the text and icon; an invalid one shows the message in red with an
     * error icon.
     */
    private void setStatus(final boolean valid, final String text) {
        this.valid = valid;
        if (valid) {
            this.statusLabel.setText("");
            this.statusLabel.setIcon(null);
        }
        else {
            this.statusLabel.setForeground(Color.RED);
            this.statusLabel.setText(text);
            this.statusLabel.setIcon(Icons.ERROR.getIcon(this, false));
        }
    }
    
    public final JComponent getTypeView() {
        return this.statusLabel;
    }
    
    final void clearCircuitSelection() {
        this.selectionModel.setValue("");
        this.selectionModel.getActiveFlag().set(false);
    }
    
    public final JComponent getPrimaryView() {
        return this.searchFilter;
    }
    
    public final TableModel getTableModel() {
        return this.table.getTableModel();
    }
    
    public final ListSelectionModel getSelectionModel() {
        return this.table.getSelectionModel();
    }
    
    public final boolean isActive(final int n) {
        return this.table.isActive(n);
    }
    
    public final Marker getSlot(final int n) {
        return this.table.getSlot(n);
    }
    
    protected final void onMonitoredModelChange(final AttributedEvent event) {
        if (event.getSource() == this.selectionModel) {
            this.refreshContextIds();
            this.refreshLoopbackState();
        }
        else if (event.getSource() == this.circuitModel) {
            this.refreshContextIds();
            if (this.selectionModel.getActiveFlag().get()) {
                // The selection survives only if the named circuit still exists and no other
                // circuit shares its name.
                if (this.circuitModel.contains(this.selectionModel.getValue()) && !this.circuitModel.isDuplicateName(this.selectionModel.getValue())) {
                    final PortLink circuit = this.findCircuitByName(this.selectionModel.getValue());
                    boolean changed;
                    // A name that the model knows but the displayed list (searched ignoring case)
                    // lacks is treated as changed.
                    if (circuit == null) {
                        changed = true;
                    }
                    else {
                        final String contextA = circuit.getPoint1ContextId();
                        final int portA = circuit.getPort(0);
                        final String contextB = circuit.getPoint2ContextId();
                        final int portB = circuit.getPort(1);
                        // same endpoints as remembered, in either direction
                        changed = !(Objects.equals(contextA, this.point1ContextId) && Objects.equals(contextB, this.point2ContextId)
                                && portA == this.port1 && portB == this.port2
                                || Objects.equals(contextB, this.point1ContextId) && Objects.equals(contextA, this.point2ContextId)
                                && portB == this.port1 && portA == this.port2);
                    }
                    // Example: remembered A port 3 to B port 5; a circuit now running B port 5 to
                    // A port 3 keeps the selection, while A port 3 to B port 6 clears it.
                    if (changed) {
                        this.clearCircuitSelection();
                    }
                }
                else {
                    this.clearCircuitSelection();
                }
            }
            // Runs after every circuit-model change, whether or not a selection is active.
            this.validateLoopback();
        }
    }
    
    /**
     * True gives the first point with port index 0, false the second with port index 1, as id, two
     * spaces, "port" and the number.
     */
    private static String describeEndpoint(final boolean b, final PortLink circuit) {
        if (b) {
            return String.valueOf(circuit.getPoint1Connectable().getId()) + "  port " + circuit.getPort(0);
        }
        return String.valueOf(circuit.getPoint2Connectable().getId()) + "  port " + circuit.getPort(1);
    }
    
    private void refreshContextIds() {
        final List list;
        // List equality compares element by element, so an unchanged circuits array skips the
        // rebuild and the filter panel keeps its names.
        if ((list = Arrays.asList(this.circuitModel.getCircuits())).equals(this.displayedCircuits)) {
            return;
        }
        this.displayedCircuits = list;
        // A set removes ids shared by several circuits; the resulting name array has no set order.
        final Set set = new HashSet();
        for (int i = 0; i < this.displayedCircuits.size(); ++i) {
            final PortLink circuit = (PortLink) this.displayedCircuits.get(i);
            for (final ConnectionPort port : circuit.getDisplayConnectables()) {
                set.add(port.getId());
            }
        }
        this.searchFilter.setComponentNames((String[]) set.toArray(new String[set.size()]));
        this.refreshVisibleCircuits();
    }
    
    /**
     * Filters by name and ids, sorts with CircuitComparator, resizes the table to the match count
     * with blank rows, selects the first row and shows the count, e.g. 3 of 10.
     */
    final void refreshVisibleCircuits() {
        final List visible = new ArrayList();
        for (int i = 0; i < this.displayedCircuits.size(); ++i) {
            final PortLink circuit = (PortLink) this.displayedCircuits.get(i);
            if (this.searchFilter.matchesFilter(circuit.getName(), circuit.getIds())) {
                visible.add(circuit);
            }
        }
        this.filteredCircuits = visible;
        Collections.sort(this.filteredCircuits, new CircuitComparator(this));
        this.table.clearRows();
        this.table.addRows(this.filteredCircuits.size(), blankRow);
        this.table.selectRow(0);
        final int total = this.displayedCircuits.size();
        final int shown = this.filteredCircuits.size();
        this.searchFilter.updateCountLabel(shown, total);
    }
    
    /**
     * When the flag is on and the name is found, shows that circuit in the loopback panel and
     * remembers its endpoints; otherwise shows the panel as inactive. Listeners are notified in
     * both cases.
     */
    private void refreshLoopbackState() {
        final PortLink circuit = this.findCircuitByName(this.selectionModel.getValue());
        if (this.selectionModel.getActiveFlag().get() && circuit != null) {
            this.loopbackControl.showLoopback(circuit);
            // remember the endpoints of the shown circuit
            if (circuit != null) {
                this.point1ContextId = circuit.getPoint1ContextId();
                this.port1 = circuit.getPort(0);
                this.point2ContextId = circuit.getPoint2ContextId();
                this.port2 = circuit.getPort(1);
            }
            else {
                this.point1ContextId = "";
                this.port1 = 0;
                this.point2ContextId = "";
                this.port2 = 0;
            }
        }
        else {
            this.loopbackControl.showInactive();
        }
        this.notifyModelChangeListeners();
    }
    
    /**
     * Linear search of displayedCircuits ignoring case; returns the first match, or null when none
     * matches.
     */
    private PortLink findCircuitByName(final String s) {
        PortLink found = null;
        for (int i = 0; i < this.displayedCircuits.size(); ++i) {
            final PortLink circuit;
            if ((circuit = (PortLink) this.displayedCircuits.get(i)).getName().equalsIgnoreCase(s)) {
                found = circuit;
                break;
            }
        }
        return found;
    }
    
    /**
     * The listener is registered before the first rebuild, then the loopback panel is set from the
     * current selection.
     */
    protected final void onPrepareService() {
        super.onPrepareService();
        this.table.getSelectionModel().addListSelectionListener(this.selectionListener);
        this.refreshContextIds();
        this.refreshLoopbackState();
    }
    
    protected final void onCancelService() {
        super.onCancelService();
        this.table.getSelectionModel().removeListSelectionListener(this.selectionListener);
    }
    
    /**
     * No selected row counts as valid. Otherwise the circuit's name must be non-empty (checked
     * first) and not a duplicate in circuitModel; the first failing check sets the message.
     */
    final void validateLoopback() {
        final int row;
        if ((row = this.table.getSelectedRow()) == -1) {
            this.setStatus(true, (String)null);
            return;
        }
        final PortLink circuit;
        if ((circuit = (PortLink) this.filteredCircuits.get(row)).getName().length() == 0) {
            this.setStatus(false, "Cannot apply loopback.  Circuit must have a name.");
            return;
        }
        if (this.circuitModel.isDuplicateName(circuit.getName())) {
            this.setStatus(false, "Cannot apply loopback.  Circuit name \"" + circuit.getName() + "\" is not unique.");
            return;
        }
        this.setStatus(true, (String)null);
    }

    /**
     * Column 3 uses the type of the circuit's first connectable; any column outside 0 to 3 throws.
     */
    Object getCellValue(final int row, final int column) {
        final PortLink circuit = (PortLink) this.filteredCircuits.get(row);
        Object name;
        switch (column) {
            case 0:
                name = circuit.getName();
                break;
            case 1:
                name = describeEndpoint(true, circuit);
                break;
            case 2:
                name = describeEndpoint(false, circuit);
                break;
            case 3:
                name = circuit.getConnectables()[0].getType();
                break;
            default:
                throw new IndexOutOfBoundsException("Column " + column + " is not valid for this table");
        }
        return name;
    }

    void setCellValue(final Object value, final int row, final int column) {
        throw new IllegalArgumentException("Table not editable!!");
    }
}

/*
 * Shows the trap destinations of a TrapDestinationList as an editable five-column table and writes
 * edits back to the list. The rows follow the list: on each change event from the list they are
 * rebuilt when the count differs or refreshed otherwise, then the row-limit flags are updated and
 * listeners notified. Cells are read and written by column index through getCellValue and
 * setCellValue, in the order the constructor adds the columns. Adding and removing act on the list
 * directly, and the table catches up on the next change event.
 */
package wmt.common.components;

import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.BooleanExpression;
import unnamed.BoundedDecimalModel;
import unnamed.ChoiceSet;
import unnamed.AddressCondition;
import unnamed.RangedCellEditor;
import unnamed.Marker;
import unnamed.Preconditions;
import unnamed.RemoteService;
import unnamed.ToggleRenderer;
import unnamed.TrapDestination;
import unnamed.TrapDestinationList;
import unnamed.TrapMode;
import unnamed.ValidationHolder;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Notify traps service. Shows a list of destinations to sent the notify messages to.
 *
 */
public final class TrapDestinationService
    extends ServiceComponentBase
    implements SelectableRows {


    /**
     * The accessor is built with this service, so the model is created during field
     * initialisation, before the constructor body runs.
     */
    private final ModelDelegate table = ModelFactory.createModel(new TrapTableAccessor(this));
    TrapDestinationList trapDestinations = null;
    /**
     * Both flags are set only in onMonitoredModelChange and stay false until the first list
     * change.
     */
    private boolean belowMaxRows;
    private boolean hasRows;

    /**
     * Default row initialises new values in the
     * table.
     */
    private static final Object[] defaultRow =
        new Object[] {
    Boolean.FALSE,
    RemoteService.EMPTY,
    new Integer(0),
    new Integer(0),
    TrapMode.PROVISION_MODE};

    /**
     * Constructor.
     *
     * @param handler handler.
     * @param descriptor his descriptor.
     */
    public TrapDestinationService(final TrapDestinationList handler,
        final ServiceDescriptor descriptor) {

        super(descriptor);

        // The handler is checked only after the base class has been constructed.
        Preconditions.checkNoNulls(handler);
        
        trapDestinations = handler;
        // Single selection, so getSelectedRow names the only row removeSelected acts on.
        this.getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);

        addServiceDependencies(this.trapDestinations);
        addMonitoredModel(this.trapDestinations);
        
        // Ports range from 1 to 65535 in steps of 1.
        BoundedDecimalModel portModel = new BoundedDecimalModel(
            BigDecimal.valueOf(1L),
                BigDecimal.valueOf(65535L),
                BigDecimal.valueOf(1),
                0, true);
        // Traps per minute range from 0 to 120 in steps of 1.
        BoundedDecimalModel rateModel = new BoundedDecimalModel(
            BigDecimal.valueOf(0L),
                BigDecimal.valueOf(120),
                BigDecimal.valueOf(1),
                0, true);

        Object[] m = {TrapMode.PROVISION_MODE, TrapMode.SEND_ALL_TRAPS};

        // Columns are added in the order of cell indexes 0 to 4 used by getCellValue and
        // setCellValue, and of the five defaultRow values.
        table.clearColumns();
        table.addColumn("Enable Destination", true, 
            new ToggleRenderer("All event traps will NOT be sent to this destination.",
                "All event traps will be sent to this destination."));
        table.addColumn("Destination IP Address", true, 
            new ValidationHolder(AddressCondition.ALWAYS));
        table.addColumn("Destination UDP Port", true, new RangedCellEditor(portModel, ""));
        table.addColumn("Max Traps/Minute", true, new RangedCellEditor(rateModel, ""));
        table.addColumn("Operation mode", true, new ChoiceSet(m));

    }

    /**
     * Is active.
     *
     * @param row row
     * @return a boolean.
     */
    public boolean isActive(final int row) {
        return table.isActive(row);
    }

    public Marker getSlot(int row) {
        return this.table.getSlot(row);
    }

    /**
     * Returns the table model.
     *
     * @return a {@link javax.swing.table.TableModel} object.
     */
    public TableModel getTableModel() {
        return this.table.getTableModel();
    }

    /**
     * Returns the selection model.
     *
     * @return a {@link javax.swing.ListSelectionModel} object.
     */
    public ListSelectionModel getSelectionModel() {
        return this.table.getSelectionModel();
    }

    /**
     * onModelChanged.
     *
     * @param event event.
     */
    protected void onMonitoredModelChange(final AttributedEvent event) {
        Object source = event.getSource();
        if (source == this.trapDestinations) {
            int tableRecords = this.trapDestinations.size();
            // Example: the list grows from 2 to 3 entries while row 1 is selected; the rows are
            // rebuilt as three default rows and row 1 is selected again. An equal count only
            // refreshes the rows.
            if (getTableModel().getRowCount() != tableRecords) {
                int selectedRow = this.table.getSelectedRow();
                //reset data...
                this.table.clearRows();
                this.table.addRows(this.trapDestinations.size(), defaultRow);
                // this should be done after rows are in.
                this.table.selectRow(selectedRow);
            } else {
                this.table.refresh();
            }
            // The limit of 5 matches getMaxRows: 4 rows leave room for one more, 5 do not.
            this.belowMaxRows = getTableModel().getRowCount() < 5;
            this.hasRows = getTableModel().getRowCount() != 0;
            notifyModelChangeListeners();
        }
    }


    /**
     * Selects the first row before the base class prepares the service.
     */
    protected void onPrepareService() {
        this.table.selectRow(0);
        super.onPrepareService();
    }

    public boolean isBelowMaxRows() {
        return this.belowMaxRows;
    }

    public boolean hasRows() {
        return this.hasRows;
    }

    public int getRowCount() {
        return this.getTableModel().getRowCount();
    }

    /**
     * getMaxRows.
     *
     * @return a int.
     */
    public int getMaxRows() {
        // Must stay equal to the limit used for belowMaxRows in onMonitoredModelChange.
        return 5;
    }


    /**
    * Returns the value of a table cell.
    * @param row the row number.
    * @param column the column number.
    * @return the value.
    */
    protected Object getCellValue(final int row, final int column) {
        // The row index is the destination's position in the list, and each column reads one field
        // of it.
        TrapDestination target = (TrapDestination) 
            this.trapDestinations.get(row);
        switch (column) {
            case 0 : 
                // the column shows enabled, the destination stores blocked
                return BooleanExpression.toBoolean(!target.isBlocked());
            case 1 : return target.getAddress();
            // Port and trap rate are ints, boxed for the table.
            case 2 : return new Integer(target.getPort());
            case 3 : return new Integer(target.getMaxTraps());
            case 4 : return target.getMode();
            default :
                assert false;
                return null;  
        }        
    }

    /**
    * Sets the value of a table cell.
    *
    * @param value the value to set.
    * @param row the row number.
    * @param column the column number.
    */
    protected void setCellValue(final Object value, final int row, final int column) {
        
        switch (column) {
            case 0 : 
                // Writing inverts the toggle: checking Enable Destination stores blocked false.
                trapDestinations.setBlocked(row, !((Boolean) value).booleanValue());
                break;
            case 1 : 
                trapDestinations.setAddress(row, 
                    (RemoteService) value);
                break;
            // Values must already have the column's type; a wrong type fails the cast.
            case 2 : trapDestinations
                .setPort(row, ((Integer)
                value).intValue()); break;
            case 3 : trapDestinations
                .setMaxTraps(row, ((Integer)
                value).intValue()); break;
            case 4 : trapDestinations
                .setMode(row, (TrapMode)
                value); break;
            default :
                // Any other column index is refused.
                throw new IllegalArgumentException("Value not editable!");
        }
        
    }

    /**
     * Remove row.
     */
    public void removeSelected() {
        // Without a selection nothing happens, and the table itself is not touched here.
        if (this.table.getSelectedRow() != -1) {
            this.trapDestinations.removeAt
                (this.table.getSelectedRow());
        }
    }

    /**
     * addNewRow.
     */
    public void addRow() {
        // Adds a fresh destination to the list without checking the five-row limit; the row
        // appears once the list's change event is handled.
        this.trapDestinations.add(new TrapDestination(), true);
    }
}

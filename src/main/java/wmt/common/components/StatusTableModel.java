/*
 * Shows one table built from up to two sources, a primary and a secondary ProtectionPanelModel,
 * each paired with a ColumnViewModel. A pair is used only when both of its parts are non-null.
 * Regular columns come from the active table, which is the primary while it is valid and the
 * secondary otherwise. The last one or two columns carry the status of each source that is
 * present. A ModelDelegate built from this object holds the table model and selection that callers
 * see, and onPrepareService connects it to the active table.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import unnamed.NamedElement;
import unnamed.StatusColumnRenderer;

import wmt.common.framework.Alarm;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryStatus;

public final class StatusTableModel extends ServiceComponentBase implements CellAccessor, TableSource
{
    private final ProtectionPanelModel primaryTable;
    private final ProtectionPanelModel secondaryTable;
    private final ColumnViewModel primaryView;
    private final ColumnViewModel secondaryView;
    private ModelDelegate delegate;
    /**
     * Returned for a status cell whose table is invalid: a one-element array holding
     * UnknownStatus.
     */
    private static Alarm[] defaultStatus;
    private final boolean hasPrimary;
    private final boolean hasSecondary;

    public StatusTableModel(final ProtectionPanelModel primaryTable, final ProtectionPanelModel secondaryTable, final ColumnViewModel primaryView, final ColumnViewModel secondaryView, final ServiceDescriptor descriptor) {
        super(descriptor);
        this.delegate = ModelFactory.createModel(this);
        if (primaryTable != null && primaryView != null) {
            this.addServiceDependencies(primaryTable, true);
            this.addServiceDependencies(primaryView, true);
            this.addMonitoredModel(primaryTable);
            this.addMonitoredModel(primaryView);
            this.primaryTable = primaryTable;
            this.primaryView = primaryView;
            this.hasPrimary = true;
        }
        else {
            this.hasPrimary = false;
            this.primaryTable = null;
            this.primaryView = null;
        }
        if (secondaryTable != null && secondaryView != null) {
            this.addServiceDependencies(secondaryTable, true);
            this.addServiceDependencies(secondaryView, true);
            this.addMonitoredModel(secondaryTable);
            this.addMonitoredModel(secondaryView);
            this.secondaryTable = secondaryTable;
            this.secondaryView = secondaryView;
            this.hasSecondary = true;
        }
        else {
            this.hasSecondary = false;
            this.secondaryTable = null;
            this.secondaryView = null;
        }
        // At least one complete pair is required; each pair is stored only as a whole.
        assert this.hasSecondary || this.hasPrimary : "Must have at least one set of non-null models";
    }
    
    private boolean isPrimaryActive() {
        // Without a secondary, the primary is used whether it is valid or not; with both present,
        // the secondary is used only while the primary is invalid.
        if (!this.hasSecondary) {
            assert this.hasPrimary;
            return true;
        }
        return this.hasPrimary && this.primaryTable.isModelValid();
    }
    
    public final ColumnViewModel getActiveModel() {
        return this.isPrimaryActive() ? this.primaryView : this.secondaryView;
    }
    
    protected final void onMonitoredModelChange(final AttributedEvent event) {
        this.notifyModelChangeListeners(event);
    }
    
    private ProtectionPanelModel getActiveTable() {
        return this.isPrimaryActive() ? this.primaryTable : this.secondaryTable;
    }
    
    protected final void onPrepareService() {
        // When neither source is valid, the service is reported unavailable and the base class
        // preparation is skipped.
        final boolean primaryUnavailable = !this.hasPrimary || !this.primaryTable.isModelValid();
        final boolean secondaryUnavailable = !this.hasSecondary || !this.secondaryTable.isModelValid();
        if (primaryUnavailable && secondaryUnavailable) {
            this.onServiceUnavailable();
            return;
        }
        final TableModel model = this.getActiveTable().getTableModel();
        this.delegate.setSource(model, this.getActiveTable());
        // With both sources, the active table's last column is renamed "Primary Status" and a
        // "Secondary Status" column is appended, so the last two delegate columns hold status;
        // with one source only the last column does.
        if (this.hasBothModels()) {
            this.delegate.setColumnName(model.getColumnCount() - 1, "Primary Status");
            this.delegate.addColumn("Secondary Status", false, new StatusColumnRenderer(TributaryStatus.TributaryOutAis.getLabel(), 5));
        }
        super.onPrepareService();
    }
    
    /**
     * Filtering is not offered: the filter model is empty, the selected mode is null and the
     * filter is disabled.
     */
    public final ComboBoxModel getFilterModel() {
        return new DefaultComboBoxModel();
    }
    
    public final SdhMode getSelectedMode() {
        return null;
    }
    
    public final boolean isFilterEnabled() {
        return false;
    }
    
    public final String getDisplayName(final NamedElement element) {
        return element.getName();
    }
    
    public final ComboBoxModel getViewModel() {
        return this.getActiveTable().getViewModel();
    }
    
    public final void selectAll() {
        this.delegate.selectAll();
    }
    
    public final void clearSelection() {
        this.delegate.clearSelection();
    }
    
    public final boolean isRowSelected(final int row) {
        return this.delegate.isRowSelected(row);
    }
    
    public final Marker getRowMarker(final int row) {
        return this.delegate.getSlot(row);
    }
    
    public final TableModel getTableModel() {
        return this.delegate.getTableModel();
    }
    
    public final ListSelectionModel getSelectionModel() {
        return this.delegate.getSelectionModel();
    }
    
    public final Object getCellValue(final int row, final int column) {
        if (!this.isStatusColumn(column)) {
            return this.getActiveTable().getTableModel().getValueAt(row, column);
        }
        // Example with both sources and 6 delegate columns: column 4 reads the primary's status
        // and column 5 the secondary's. With only a secondary, its status is in the last column.
        boolean isPrimaryStatus = false;
        if (this.hasPrimary) {
            if (this.hasBothModels()) {
                isPrimaryStatus = (column == this.delegate.getTableModel().getColumnCount() - 2);
            }
            else {
                isPrimaryStatus = (column == this.delegate.getTableModel().getColumnCount() - 1);
            }
        }
        if (isPrimaryStatus) {
            return getStatusValue(row, this.primaryTable);
        }
        if (this.hasSecondary && column == this.delegate.getTableModel().getColumnCount() - 1) {
            return getStatusValue(row, this.secondaryTable);
        }
        assert false : "Invalid column " + column;
        return null;
    }
    
    private boolean hasBothModels() {
        return this.hasPrimary && this.hasSecondary;
    }
    
    private static Object getStatusValue(final int row, final ProtectionPanelModel table) {
        // An invalid table gives the default unknown status; otherwise the value comes from that
        // table's own last column, whatever the delegate's width.
        if (!table.isModelValid()) {
            return StatusTableModel.defaultStatus;
        }
        return table.getTableModel().getValueAt(row, table.getTableModel().getColumnCount() - 1);
    }

    
    public final void setCellValue(final Object value, final int row, final int column) {
        // Only regular columns are written, to the active table's model; status columns cannot be
        // written, which matches isCellEditable.
        if (!this.isStatusColumn(column)) {
            this.getActiveTable().getTableModel().setValueAt(value, row, column);
            return;
        }
        assert false : "Unable to set value in row " + row + " column " + column;
    }
    
    public final boolean isCellEditable(final int row, final int column) {
        return !this.isStatusColumn(column);
    }
    
    // The trailing one or two columns hold the status of the primary and secondary tables.
    private boolean isStatusColumn(final int column) {
        if (this.hasBothModels()) {
            // Column counts come from the delegate's table model, which includes any appended
            // status column.
            return column >= this.delegate.getTableModel().getColumnCount() - 2;
        }
        return column >= this.delegate.getTableModel().getColumnCount() - 1;
    }
    
    static {
        StatusTableModel.defaultStatus = new Alarm[] { TributaryStatus.UnknownStatus };
    }
}

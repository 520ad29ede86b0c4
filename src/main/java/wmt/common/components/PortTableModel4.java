/*
 * Table model with one row per label in a ConfigurationStore, showing port number, label and
 * status columns. It also serves as a value-range model over the selected row's entries in an
 * IndexedItemList. Rows hold empty arrays, and getCellValue computes each cell on demand from the
 * label store and the alarm status source. Label changes resize and refresh the rows, status
 * changes refresh them, and port collection changes are only passed on to listeners. The range
 * accessors select row 0 when rows exist but none is selected, then use the selected row's index.
 */
package wmt.common.components;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;

import unnamed.ConfigurationStore;
import unnamed.DiagnosticState;
import unnamed.IconColumnInfo;
import unnamed.StringColumnInfo;
import unnamed.IndexedItemList;
import unnamed.MonitoredAlarmService;
import unnamed.Preconditions;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

public final class PortTableModel4 extends BaseTableModel
    implements ValueRangeModel
{
    private final ConfigurationStore labelModel;
    private final MonitoredAlarmService statusSource;
    private final IndexedItemList portCollection;
    /**
     * Makes the column and row setup in onPrepareService run only once.
     */
    private boolean initialized = false;

    private static final boolean assertionsDisabled = !PortTableModel4.class.desiredAssertionStatus();


    protected final void onMonitoredModelChange(AttributedEvent event)
    {
        Object source;
        if ((source = event.getSource()) == labelModel) {
            PortTableModel4 self = this;
            // Rows are rebuilt only when the row count no longer matches the label count; for
            // example, 8 rows and 10 labels give 10 new empty rows.
            if ((getTableModel().getRowCount() == labelModel.getCount() ? 1 : 0) == 0) {
                self.rebuildRows();
            }
            self.refreshRows();
            self.notifyModelChangeListeners();
        } else if (source == statusSource) {
            PortTableModel4 self = this;
            refreshRows();
            self.notifyModelChangeListeners();
        } else if (source == portCollection) {
            notifyModelChangeListeners();
        } else {
            // Only the three monitored models should reach this handler.
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
        }
    }

    protected final void onPrepareService()
    {
        PortTableModel4 self = this;
        // Columns and rows are built on the first prepare only; later prepares just ensure a
        // selection before the base class prepares.
        if ((!initialized ? 1 : 0) != 0) {
            initialized = true;
            self.clearColumns();
            IconColumnInfo statusColumn = new IconColumnInfo(new Dimension(24, 24), 2);
            self.addColumn("Port", false, null);
            self.addColumn("Name", false, new StringColumnInfo(128));
            self.addColumn("Status", false, statusColumn);
            self.rebuildRows();
        }
        ensureSelection();
        super.onPrepareService();
    }

    protected final Object getCellValue(int row, int column)
    {
        if (column == 0) {
            // Port numbers are one-based, so row 0 shows 1.
            return new Integer(row + 1);
        }
        if (column == 1) {
            return labelModel.getLabel(row);
        }
        if (column == 2) {
            return statusSource.getStatus(row);
        }
        throw new IndexOutOfBoundsException(new StringBuffer().append("Column ").append(column).append(" unknown!").toString());
    }

    /**
     * Cells are read-only; with assertions enabled, any attempt to write one fails.
     */
    public final void rejectSetValue()
    {
        if (!assertionsDisabled) {
            throw new AssertionError("setValueAt shouldn't be called for this model!");
        }
    }

    public final boolean isValid()
    {
        if (portCollection.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The minimum and maximum are the item and the alternate entries of the port collection at the
     * selected row.
     */
    public final DiagnosticState getMinimum()
    {
        return portCollection.getItem(getSelectedIndex());
    }

    public final DiagnosticState getMaximum()
    {
        return portCollection.getAlternate(getSelectedIndex());
    }

    public final void setMinimum(DiagnosticState value)
    {
        portCollection.setItem(getSelectedIndex(), value);
    }

    public final void setMaximum(DiagnosticState value)
    {
        portCollection.setAlternate(getSelectedIndex(), value);
    }

    private int getSelectedIndex()
    {
        ensureSelection();
        return getSelectedRow();
    }

    private void ensureSelection()
    {
        // A row is selected only when rows exist and none is selected, so an existing choice is
        // kept.
        if (getTableModel().getRowCount() > 0 && getSelectionModel().isSelectionEmpty()) {
            selectRow(0);
        }
    }

    /**
     * Cells stay null because getCellValue computes every value; the rows only fix the row count.
     */
    private void rebuildRows()
    {
        clearRows();
        for (int row = 0; row < labelModel.getCount(); row++) {
            addRow(new Object[3]);
        }
    }

    public PortTableModel4
(ConfigurationStore labelModel, IndexedItemList portCollection, MonitoredAlarmService statusSource, ServiceDescriptor descriptor)
    {
        super(descriptor);
        Preconditions.checkNoNulls(labelModel, portCollection, statusSource);
        this.labelModel = labelModel;
        this.statusSource = statusSource;
        this.portCollection = portCollection;
        // Single selection makes the range accessors refer to exactly one row; selection changes
        // go to a ListSelectionForwarder.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getSelectionModel().addListSelectionListener(new ListSelectionForwarder(this));
        // All three models become dependencies and are monitored, so their change events arrive in
        // onMonitoredModelChange.
        addServiceDependencies(this.labelModel);
        addServiceDependencies(this.statusSource);
        addServiceDependencies(this.portCollection);
        addMonitoredModel(this.labelModel);
        addMonitoredModel(this.statusSource);
        addMonitoredModel(this.portCollection);
    }
}

/*
 * Presents per-channel status as a five-column Swing table backed by a ModelDelegate, and keeps it
 * in step with four monitored models. The constructor registers the entry provider, scan source,
 * login component and signal source both as service dependencies and as monitored models.
 * onPrepareService then builds the columns, adds two blank rows, selects row 0 and, if the login
 * component reports availability, refreshes the scan source. Any later change in a monitored model
 * refreshes the delegate and notifies listeners, and the SelectableTableView methods forward to
 * whichever delegate tableModel holds at the time.
 */
package wmt.common.components;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Marker;
import unnamed.Preconditions;
import unnamed.SignalSource;
import unnamed.LoginServiceComponent;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.EntryProvider;
import wmt.common.sensormodels.ScanSource;

public final class ChannelStatusModel
    extends ServiceComponentBase
    implements SelectableTableView
{
    private ScanSource
        sensorModel =
            null;

    EntryProvider
        sensor =
            null;

    SignalSource
        channelSource =
            null;

    /**
     * Non-null from construction, but onPrepareService replaces it with a delegate that has its
     * columns and rows configured.
     */
    private ModelDelegate tableModel =
        ModelFactory.createModel(
            new ChannelCellAccessor(
                this ) );

    /**
     * Maps each column index, boxed as an Integer, to its header text; it is cleared and refilled
     * in every onPrepareService, so a repeated preparation does not leave stale entries.
     */
    final Map
        labels =
            new HashMap();

    private LoginServiceComponent
        status =
            null;

    public ChannelStatusModel(
        final ServiceDescriptor descriptor,
        final ScanSource sensors,
        final LoginServiceComponent statusSource,
        final SignalSource signals,
        final EntryProvider entries )
    {
        super( descriptor );

        // Only the scan source and login component pass through this check; the entry provider and
        // signal source are stored as given.
        Preconditions.checkNoNulls(
            sensors, statusSource );

        sensor =
            entries;
        sensorModel =
            sensors;
        status =
            statusSource;
        channelSource =
            signals;

        // Registering a model as monitored routes its changes to onMonitoredModelChange, which
        // refreshes the table.
        addServiceDependencies( sensor );
        addMonitoredModel( sensor );

        addServiceDependencies( sensorModel );
        addMonitoredModel( sensorModel );

        addServiceDependencies( status );
        addMonitoredModel( status );

        addServiceDependencies( channelSource );
        addMonitoredModel( channelSource );
    }

    /**
     * Builds the new delegate completely before assigning it to tableModel, so the field never
     * refers to a delegate without columns.
     */
    @Override
    protected final void onPrepareService()
    {
        // Instantiate the table cell accessor.

        CellAccessor rowAccessor =
            new ChannelCellAccessor(
                this );

        // Instantiate the shared table data model.

        ModelDelegate
            tableData =
                ModelFactory.createModel(
                    rowAccessor );

        // Clear the label table.

        labels.clear();

        // Document all available columns.

        labels.put(
            new Integer( 0 ),
            "Channel" );
        // Each header is read back from labels by the same index it was stored under, so delegate
        // column i carries label i, for 0 through 4.
        tableData.addColumn(
            (String) labels.get(new Integer(0)),
            false, null );
        labels.put(
            new Integer( 1 ),
            "Channel Up" );
        tableData.addColumn(
            (String) labels.get(new Integer(1)),
            false, null );
        labels.put(
            new Integer( 2 ),
            "Configured Capacity" );
        tableData.addColumn(
            (String) labels.get(new Integer(2)),
            false, null );
        labels.put(
            new Integer( 3 ),
            "Rx Frames" );
        tableData.addColumn(
            (String) labels.get(new Integer(3)),
            false, null );
        labels.put(
            new Integer( 4 ),
            "Tx Frames" );
        tableData.addColumn(
            (String) labels.get(new Integer(4)),
            false, null );

        // Initialize the table model.

        initColumns(
            tableData );

        // Store the table data model data.

        tableModel =
            tableData;

        // Select the first row.

        tableModel.selectRow(0);

        // Refresh the sensor model when the status is available.

        if ( status.isAvailable() )
            sensorModel.refresh();

        // Base preparation runs last, after the table exists and row 0 is selected.
        super.onPrepareService();
    }

    /**
     * Every change event takes the same path regardless of its source or attributes: refresh the
     * current delegate, then notify listeners.
     */
    @Override
    protected final void onMonitoredModelChange( AttributedEvent event )
    {
        // Update the table renderers.

        tableModel.refresh();

        // Notify all model change listeners.

        notifyModelChangeListeners();
    }

    /**
     * Adds exactly two blank rows sized to the current column count (five when called from
     * onPrepareService), then refreshes once so rows and columns are picked up together.
     */
    private static void initColumns(
        ModelDelegate model )
    {
        // Add two empty rows.

        int columnCount =
            model.getTableModel().getColumnCount();
        for ( int lineId = 0;
              lineId < 2;
              ++lineId )
        {
            model.addRow(
                new Object[ columnCount ] );
        }

        // Finish the column initialization.

        model.refresh();
    }

    /**
     * Reads through the delegate held at call time, so the result differs before and after
     * onPrepareService.
     */
    public final TableModel getTableModel()
    {
        // Fetch the table model.

        return tableModel.getTableModel();
    }

    public final ListSelectionModel getSelectionModel()
    {
        // Fetch the selection model.

        return tableModel.getSelectionModel();
    }

    public final boolean isActive( int row )
    {
        // Determine if the row is selected.

        return tableModel.isActive(row);
    }

    public final Marker getSlot( int row )
    {
        // Fetch the resource.

        return tableModel.getSlot(row);
    }
}

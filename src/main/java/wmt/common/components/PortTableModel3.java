package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.table.TableModel;

import unnamed.CheckColumnInfo;
import unnamed.ChoiceSet;
import unnamed.ComboEntry;
import unnamed.DisplayOptions;
import unnamed.FramingType;
import unnamed.Marker;
import unnamed.ParameterStore;
import unnamed.Preconditions;
import unnamed.ProtectionGroupSource;
import unnamed.ContainerType;
import unnamed.StringColumnInfo;
import unnamed.TributaryType;

import wmt.common.framework.ComponentKey;
import wmt.common.framework.Severity;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryLabelTable;
import wmt.common.framework.VcSet;

/**
 * A table model which renders information about card ports.
 */
public final class PortTableModel3
    extends ServiceComponentBase
    implements CellAccessor, ComboBoxHolder, ComponentContext3
{
    final ParameterStore portModel;
    private final DisplayOptions bundleModel;
    private final ProtectionGroupSource settingsModel;

    final DefaultComboBoxModel
        portComboModel =
            new DefaultComboBoxModel();

    /**
     * refreshPorts detaches and reattaches this same listener instance, so it has to stay a single
     * final object.
     */
    private final ContentsListener selectionListener =
        new ContentsListener(this);

    /**
     * All three sources are mandatory. Each is both a service dependency and a monitored model, so
     * any change to them reaches onMonitoredModelChange.
     */
    public PortTableModel3(
        final ServiceDescriptor descriptor,
        final ParameterStore ports,
        final ProtectionGroupSource settings,
        final DisplayOptions bundle )
    {
        super( descriptor );

        Preconditions.checkNoNulls(
            ports, settings, bundle );

        portModel = ports;
        settingsModel = settings;
        bundleModel = bundle;

        addServiceDependencies( portModel );
        addServiceDependencies( settingsModel );
        addServiceDependencies( bundleModel );

        addMonitoredModel( portModel );
        addMonitoredModel( settingsModel );
        addMonitoredModel( bundleModel );
    }

    /**
     * This is the port the current column layout was built for. It is compared by identity and
     * stays null until the first port or bundle change.
     */
    private SdhMode
        currentPort =
            null;

    /**
     * This model starts with no columns. onPrepareService configures it, and a port or display
     * mode change may replace it with a new instance.
     */
    private ModelDelegate tableModel =
        ModelFactory.createModel( this );

    private static final ComponentKey incompatibleWarning =
        new ComponentKey(
            Severity.WARNING,
            "This setting is incompatible with the terminal bus configuration." );

    private final TributaryLabelTable
        cellRenderer =
            new TributaryLabelTable();

    @Override
    protected final void onPrepareService()
    {
        // Initialize the model.

        configureTable( tableModel );

        // Select the first row.

        tableModel.selectRow(0);

        super.onPrepareService();
    }

    @Override
    protected final void onMonitoredModelChange( AttributedEvent event )
    {
        // Refresh the model.

        Object source =
            event.getSource();

        // Port and display option changes can alter the column headers, because getLabel reads the
        // selected port and the bundle's converter and rounding.
        if ( source == portModel ||
             source == bundleModel )
        {
            // Update the port list.

            refreshPorts();

            // Determine whether the selected port has not changed.

            SdhMode selectedPort =
                portModel.getSelected();
            boolean stopRebuild = false;
            // The layout is kept only when the port, rounding and framing type are the same
            // objects as last time. lastSource and lastWindow are updated only on this same-port
            // branch.
            if ( currentPort == selectedPort )
            {
                // Determine whether the presentation mode has not changed.

                ContainerType tributarySource =
                    bundleModel.getRounding();
                FramingType frameWindow =
                    bundleModel.getConverter();
                if ( lastSource == tributarySource &&
                     lastWindow == frameWindow )
                {
                    // The table layout can be kept.

                    stopRebuild = true;
                }

                else
                {
                    lastSource =
                        tributarySource;
                    lastWindow =
                        frameWindow;
                }
            }

            else
                currentPort =
                    selectedPort;

            if ( stopRebuild == true )
            {
                // Refresh the table data model.

                tableModel.refresh();

                // Notify model change listeners.

                notifyModelChangeListeners();
            }

            else
            {
                // Recreate the table data model.

                ModelDelegate tableData =
                    ModelFactory.createModel( this );

                // Configure and store the data model.

                configureTable( tableData );
                // The replacement is fully configured before it is stored, so the getters never
                // hand out a model without columns. The property event then tells the outer view
                // to fetch the new table and selection models.
                tableModel =
                    tableData;

                tableModel.refresh();

                // Inform the outer model to refresh the table renderer.

                notifyModelChangeListeners(
                    "ViewTableAltered",
                    Boolean.TRUE );
            }
        }

        else
        {
            // Settings only affect which ports carry the incompatibility warning, so the combo is
            // rebuilt and the table is kept.
            assert source == settingsModel;

            // Update the port list.

            refreshPorts();

            // Notify model change listeners.

            notifyModelChangeListeners();
        }
    }

    /**
     * Without the detach, removeAllElements and DefaultComboBoxModel's automatic selection of the
     * first added element would call onPortSelected and overwrite the port model's selection
     * mid-rebuild.
     */
    private void refreshPorts()
    {
        // Suspend selection notifications while the list is rebuilt.

        portComboModel.removeListDataListener(selectionListener);

        // Fetch the port list.

        SdhMode ports[] =
            portModel.getPorts();

        SdhMode selected =
            portModel.getSelected();

        // Add all ports to the combo box model.

        portComboModel.removeAllElements();
        // An empty port array leaves the combo empty and without a selection.
        for ( int i = 0;
              i < ports.length;
              ++i )
        {
            SdhMode sip =
                ports[i];

            assert sip != null;
            VcSet childModel;
            // Unavailable ports are still listed, but their entry carries the incompatibility
            // warning.
            if ( sip.isCompatibleWith( settingsModel.getGroup() ) )
                childModel = new VcSet();

            else
                childModel =
                    new VcSet(
                        incompatibleWarning );

            ComboEntry value =
                new ComboEntry(
                    sip,
                    sip.getName(),
                    childModel );
            // Selection is matched by identity. If the selected port is not in the array, the
            // combo keeps the first entry, which DefaultComboBoxModel selects on the first add.
            portComboModel.addElement(
                value );

            // Preserve the current selection.

            if ( ports[i] == selected )
                portComboModel.setSelectedItem(
                    value );
        }

        // Resume selection notifications.

        portComboModel.addListDataListener(selectionListener);
    }

    public final ComboBoxModel getComboBoxModel()
    {
        return portComboModel;
    }

    public final DisplayOptions getValueModel()
    {
        return bundleModel;
    }

    private ContainerType
        lastSource =
            null;

    private FramingType
        lastWindow =
            null;

    /**
     * There are seven columns, indexed 0 to 6, to match getCellValue, setCellValue and the seven-slot rows
     * added below. Only columns 4 to 6 are flagged editable.
     */
    private void configureTable(
        ModelDelegate model )
    {
        // Define the table columns.

        model.clearColumns();
        model.addColumn(
            "Port", false, null );
        model.addColumn(
            getLabel(1), false, null );
        model.addColumn(
            getLabel(2), false, null );
        model.addColumn(
            getLabel(3), false, null );
        model.addColumn(
            "Commissioned", true,
            new CheckColumnInfo(
                "This tributary is not commissioned to carry traffic.",
                "This tributary is commissioned to carry traffic." ) );

        model.addColumn(
            "Name", true, new StringColumnInfo( 128, true ) );
        model.addColumn(
            "Mapping", true,
            new ChoiceSet(
                new Object[]
                {
                    TributaryType.TRANSPARENT_VIRTUAL_TRIBUTARIES,
                    TributaryType.BIT_ASYNCHRONOUS
                 } ) );

        // Add one empty row per port.

        ModelDelegate tableData =
            model;
        int rows =
            portModel.getPortCount();

        for ( int i = 0;
              i < rows;
              ++i )
        {
            // Rows hold only placeholders; the displayed values come from getCellValue through the
            // accessor.
            tableData.addRow(
                new Object[7] );
        }

        // Select the first row.

        tableData.selectRow(0);
        model.refresh();
    }

    /**
     * The headers of columns 1 to 3 depend on the selected port and on the bundle's converter and
     * rounding, which is why changes to those rebuild the table.
     */
    private String getLabel( int col )
    {
        // Inquire about the current port.

        SdhMode port =
            portModel.getSelected();

        return
            TributaryLabelTable.describeTributary(
                col, bundleModel.getConverter(),
                bundleModel.getRounding(), port );
    }

    /**
     * Rows are 0-based here but shown 1-based: row 0 displays "1", and the tributary lookup also
     * receives row + 1.
     */
    public final Object getCellValue( int row, int col )
    {
        // The port number is computed; the remaining columns come from the
        // label table or the port model.

        Object value =
            null;

        switch (col)
        {
        case 0:
            // Retrieve the contents of the column number.

            value =
                String.valueOf(row + 1);
            break;

        case 1:
        case 2:
        case 3:
            // Retrieve the contents of the tributary column.

            value =
                cellRenderer.lookup(
                    row + 1, col );
            break;

        case 4:
            // Retrieve the contents of the commission flag.

            value =
                new Boolean(
                    portModel.isLockedAt(row) );
            break;

        case 5:
            // Retrieve the contents of the label column.

            value =
                portModel.getLabelAt(row);
            break;

        case 6:
            // Retrieve the contents of the mapping column.

            value =
                portModel.getValueAt(row);
            break;

        // An unknown column returns null when assertions are disabled.
        default:
            assert false;
        }

        return value;
    }

    /**
     * A null value throws before any column is examined, so it throws for every column.
     */
    public final void setCellValue(
        Object o, int row, int col )
    {
        // If the column is writable, assign the value to the underlying object.

        if ( o == null )
            throw new NullPointerException();

        if ( col == 4 )
        {
            // Assign the commission flag contents.

            assert o instanceof Boolean;
            Boolean value =
                (Boolean)o;
            portModel.setFlagAt(row, value.booleanValue());
        }

        else if ( col == 5 )
        {
            // Assign the label contents for the current row.

            assert o instanceof String;
            String value =
                (String)o;
            portModel.setLabelAt(row, value);
        }

        else if ( col == 6 )
        {
            // Assign the mapping contents for the current row.

            assert o instanceof TributaryType;
            TributaryType value =
                (TributaryType)o;
            portModel.setValueAt(row, value);
        }

        else
            assert false;
    }

    public final boolean isCellEditable( int row, int col )
    {
        // All cells are editable.

        return true;
    }

    public final void begin()
    {
        // Forward to the table model.

        tableModel.begin();
    }

    public final void end()
    {
        // Forward to the table model.

        tableModel.end();
    }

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

    /**
     * Events from any other source are ignored. The casts rely on every combo element being a
     * ComboEntry around an SdhMode, as refreshPorts builds them.
     */
    static void onPortSelected(
        PortTableModel3 owner, ListDataEvent event )
    {
        // Apply the port chosen in the combo box to the port model.

        if ( event.getSource() == owner.portComboModel )
        {
            ComboEntry selectedItem =
                (ComboEntry) owner.portComboModel.getSelectedItem();
            owner.portModel.setSelected(
                (SdhMode) selectedItem.getValue() );
        }
    }
}

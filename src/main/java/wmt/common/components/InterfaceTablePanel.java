package wmt.common.components;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.AddressCondition;
import unnamed.ValidationHolder;
import unnamed.Preconditions;
import unnamed.ChoiceSet;
import unnamed.InterfaceEntry;
import unnamed.ValueContext;
import unnamed.RemoteService;
import unnamed.LabeledValue;
import unnamed.MtuSize;
import unnamed.EditableItemSource;
import unnamed.RipConfig;
import unnamed.RipMode;
import unnamed.RouteTable;
import unnamed.SensorConfig;
import unnamed.TableRow;
import unnamed.ToggleRenderer;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.Dependency;
import wmt.common.framework.Equipment;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.ValidatableModel;

//
// Controller for the table of sensor interfaces and their routing settings
public final class InterfaceTablePanel extends Equipment implements InterfaceSettings, PanelProvider {
    /**
     * Every accessor below reads or writes through this config, so the table holds no interface
     * values of its own.
     */
    private final SensorConfig sensorConfig;

    final RouteTable routeTable;
    private final RipConfig ripConfig;
    private final EditableItemSource ospfConfig;

    /**
     * Rows hold only the InterfaceEntry in cell 0. The other cells are null placeholders, and
     * valueAt and setValueAt fill them from sensorConfig.
     */
    private final ModelDelegate tableModel;

    private boolean active = true;
    /**
     * Holds one slot per row, captured when the panel becomes active. Slot 0 is always null, and
     * the array is dropped on reload or deactivation.
     */
    private Object[] savedRows = null;
    private boolean ready = false;

    /**
     * These are cached on reload and pushed back into sensorConfig whenever the active state
     * flips.
     */
    private boolean ospfEnabled = false;
    private RipMode ripMode = RipMode.DEFAULT;

    private SelectionPanel panel = new SelectionPanel(this);

    /**
     * All four models must be non-null. The OSPF config is listened to but not depended on, so a
     * refresh does not wait for it to load.
     */
    public InterfaceTablePanel(NamedContainer container, SensorConfig sensor_config, RipConfig rip_config, EditableItemSource ospf,
                               RouteTable routeTable) {
        super(container);

        // Validate bundle contents!
        Preconditions.checkNoNulls(sensor_config, rip_config, ospf, routeTable);

        this.tableModel = TableModelFactory.create(
            new DelegatingPropertyModel(this)
        );

        this.sensorConfig = sensor_config;

        this.routeTable = routeTable;
        this.ripConfig = rip_config;
        this.ospfConfig = ospf;

        // Set the table selection style
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Add dependencies on model objects that we're listening to
        listenTo((ValidatableModel) sensorConfig);
        listenTo((ValidatableModel) routeTable);
        listenTo((ValidatableModel) rip_config);
        listenTo((ValidatableModel) ospf);

        // Ensure that the model objects are in a good state before we allow refresh
        dependOn((Dependency) sensorConfig);
        dependOn((Dependency) routeTable);
        dependOn((Dependency) rip_config);

        // Column order must match the case numbers in valueAt and setValueAt. Column 0 holds the
        // entry itself and is not editable.
        tableModel.addColumn("Interface", false, null);
        tableModel.addColumn("IP Address", true, new ValidationHolder(AddressCondition.ALWAYS));
        tableModel.addColumn("Subnet Mask", true, new ValidationHolder(AddressCondition.NEVER));
        tableModel.addColumn("Enable OSPF", true, new ToggleRenderer("Disabled", "Enabled"));
        tableModel.addColumn("RIP Mode", true, new ChoiceSet(SensorConfig.getRipModes()));

        // The XP4 column exists only when supported. reloadTable checks the same condition so
        // every row has six cells here and five otherwise.
        if(hasXp4())
            tableModel.addColumn("Enable XP4 MTU", true, new ToggleRenderer("Disabled", "Enabled"));
    }

    /**
     * Route table events only change the selection panel. Any other model may change the interface
     * list, so the rows are rebuilt first.
     */
    protected final void handleEvent(AttributedEvent w) {
        if(w.getSource() == routeTable) {
            refreshFields();
            fireChanged();
        } else {
            reloadTable();
            refreshFields();
            fireChanged();
        }
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Determine whether or not the panel defines an interface to be monitored.
     *
     * @return <b>true</b> if the panel defines a monitored interface
     */
    public final boolean isActive() {
        return active;
    }

    /**
     * Mark the panel as being the device to monitor, or not.
     *
     * @param  value  <b>true</b> if the panel should be used for monitoring, <b>false</b> otherwise
     */
    public final void setActive(boolean value) {
        // Nothing is saved or restored when the state is unchanged, but the table is still
        // refreshed and a change is still fired.
        if(this.active != value) {
            this.active = value;
            setUpdating(true);

            // Activating snapshots every row after row 0 and then resets those interfaces, so only
            // the first row stays configured.
            if(this.active) {
                savedRows = new Object[getTableModel().getRowCount()];

                for(int row = 0; row < getTableModel().getRowCount(); ++row) {
                    if(row == 0)
                        savedRows[row] = null;

                    else {
                        Object[] saved = new Object[getTableModel().getColumnCount()];

                        for(int column = 0; column < getTableModel().getColumnCount(); ++column)
                            saved[column] = valueAt(row, column);

                        savedRows[row] = saved;

                        sensorConfig.resetInterface((InterfaceEntry)tableModel.getRawValue(row, 0));
                    }
                }
            } else {
                RemoteService ip = null;

                // grab the table value of the first row entry
                for(int row = 0; row < getTableModel().getRowCount(); ++row)
                    if(row == 0)
                        ip = (RemoteService)getTableModel().getValueAt(row, 1);

                for(int i = 0; i < getTableModel().getRowCount(); ++i) {
                    if(i != 0) {

                        // The snapshot is null after reload, so deactivating before any activation
                        // skips the restore. Snapshots are matched to rows by the interface entry
                        // held in their slot 0.
                        if(savedRows != null) {
                            Object entry = tableModel.getRawValue(i, 0);

                            for(int s = 0; s < savedRows.length; ++s) {
                                Object[] saved = (Object[])savedRows[s];

                                if(saved != null && entry.equals(saved[0]))
                                    for(int column = 0; column < getTableModel().getColumnCount(); ++column)
                                        if(getTableModel().isCellEditable(i, column))
                                            setValueAt(saved[column], i, column);
                            }
                        }

                        if(((RemoteService)getTableModel().getValueAt(i, 1)).equals(RemoteService.parse("0.0.0.0")))
                            if(ip != null)
                                setValueAt(ip, i, 1);
                    }
                }

                savedRows = null;
            }

            // Update the active interface's OSPF/RIP settings:
            sensorConfig.setOspfEnabled(this.ospfEnabled);
            sensorConfig.setRipMode(this.ripMode);

            setUpdating(false);
        }

        tableModel.refresh();

        fireChanged();
    }

    /**
     * Obtain the IP address of the local interface
     *
     * @return  The IP address of the local interface
     */
    public final RemoteService getIpAddress() {
        // The address, mask, OSPF and RIP accessors here act on the LOCAL interface or the
        // sensor-wide setting, not on the selected row.
        return sensorConfig.getIpAddress(sensorConfig.getInterface(ValueContext.DEFAULT));
    }
    public final void setIpAddress(RemoteService address) {
        Preconditions.checkNoNulls(address);
        sensorConfig.setIpAddress(sensorConfig.getInterface(ValueContext.DEFAULT), address);
    }

    public final RemoteService getSubnetMask() {
        return sensorConfig.getSubnetMask(sensorConfig.getInterface(ValueContext.DEFAULT));
    }
    public final void setSubnetMask(RemoteService mask) {
        Preconditions.checkNoNulls(mask);
        sensorConfig.setSubnetMask(sensorConfig.getInterface(ValueContext.DEFAULT), mask);
    }

    /**
     * Determines if the active interface has been selected to monitor the
     * OSPF protocol
     *
     * @return  <b>true</b> if the active interface is set to monitor OSPF, <b>false</b> if not
     */
    public final boolean isOspfEnabled() {
        return sensorConfig.isOspfEnabled();
    }
    public final void setOspfEnabled(boolean e) {
        sensorConfig.setOspfEnabled(e);
    }

    /**
     * Determines the configured RIP operating mode on the active interface.
     *
     * @return  The {@link RipMode} value for the interface
     */
    public final RipMode getRipMode() {
        return sensorConfig.getRipMode();
    }
    public final void setRipMode(RipMode mode) {
        Preconditions.checkNoNulls(mode);
        sensorConfig.setRipMode(mode);
    }

    /**
     * Determines if RIP settings are enabled for entry on this interface.
     *
     * @return  <b>true</b> if RIP entry is not disabled, <b>false</b> it is
     */
    public final boolean isRipEnabled() {
        return ripConfig.isRipEnabled();
    }
    public final void setRipEnabled(boolean e) {
        ripConfig.setRipEnabled(e);
    }

    //
    // Model default value initialization and table data
    protected final void reload() {
        // The panel starts active only when no row after row 0 has a non-zero address and the
        // sensor is loaded, has a local interface, and has a single interface.
        reloadTable();

        // Check the table values to see if the object should be active
        boolean active = false;

        for(int row = 0; row < getTableModel().getRowCount(); ++row) {
            if(row == 0) continue;

            RemoteService ip = (RemoteService)valueAt(row, 1);

            // As soon as we find another row that has an ip address defined
            //  the flag is set
            if(!ip.equals(RemoteService.parse("0.0.0.0"))) {
                active = true;
                break;
            }
        }

        // Only monitor the device when no other interface has an address
        active = !active &&
                 sensorConfig.isLoaded() &&
                 sensorConfig.hasLocalInterface() &&
                 sensorConfig.hasSingleInterface();

        this.active = active;

        // Any snapshot from an earlier activation no longer matches the rebuilt rows.
        savedRows = null;
        tableModel.setSelectedRow(0);
        ready = true;

        // Update internal values for OSPF & RIP
        this.ospfEnabled = sensorConfig.isLoaded() && sensorConfig.isOspfEnabled();

        if (sensorConfig.hasLocalInterface())
            this.ripMode = sensorConfig.getRipMode();
        else
            this.ripMode = RipMode.DEFAULT;

        panel.setHeader(routeTable.getHeader());
        // On reload the choices come from the LabeledValue values. Later events replace them with
        // the sensor's interface choices in refreshFields.
        panel.setChoices(new DefaultComboBoxModel(LabeledValue.valuesOf(LabeledValue.class)));
        panel.setSelection(routeTable.getSelection());

        // The base reload runs last, after ready is set and the cached values are in place.
        super.reload();
    }
    protected final void release() {
        ready = false;
        super.release();
    }

    //
    // Table model access
    protected final Object valueAt(int row, int column) {
        // Column 0, or any column outside 1-5, returns the entry itself.
        this.tableModel.checkCell(row, column);

        InterfaceEntry entry = (InterfaceEntry)tableModel.getRawValue(row, 0);

        switch(column) {
            case 1: return sensorConfig.getIpAddress(entry);
            case 2: return sensorConfig.getSubnetMask(entry);
            case 3: return new Boolean(sensorConfig.isOspfEnabled(entry));
            case 4: return sensorConfig.getRipMode(entry);
            case 5: return new Boolean(sensorConfig.getMtuMode(entry).equals(MtuSize.MTU_900));
        }
        return entry;
    }

    /**
     * Column 0 is not writable and throws. Values must already have the column's type (RemoteService,
     * Boolean or RipMode), or the cast fails.
     */
    protected final void setValueAt(Object value, int row, int column) {
        this.tableModel.checkCell(row, column);

        InterfaceEntry entry = (InterfaceEntry)tableModel.getRawValue(row, 0);

        switch(column) {
            case 1: {
                sensorConfig.setIpAddress(entry, (RemoteService)value);
                break;
            }
            case 2: {
                sensorConfig.setSubnetMask(entry, (RemoteService)value);
                break;
            }
            case 3: {
                sensorConfig.setOspfEnabled(entry, ((Boolean)value).booleanValue());
                break;
            }
            case 4: {
                sensorConfig.setRipMode(entry, (RipMode)value);
                break;
            }
            case 5: {
                boolean mtu = ((Boolean)value).booleanValue();
                sensorConfig.setMtuMode(entry, mtu ? MtuSize.MTU_900 : MtuSize.MTU_1500);
                break;
            }
            default: {
                throw new IllegalArgumentException("Value not editable!");
            }
        }
    }

    private boolean hasXp4() {
        return sensorConfig.supportsXp4Mtu();
    }

    public final Component getPanel() {
        return panel;
    }

    private void refreshFields() {
        panel.setHeader(routeTable.getHeader());
        panel.setChoices(sensorConfig.getInterfaceChoices());
        panel.setSelection(routeTable.getSelection());
    }
    private void reloadTable() {
        InterfaceEntry[] es = sensorConfig.getInterfaces();

        tableModel.clearRows();
        for(int i = 0; i < es.length; i++) {
            InterfaceEntry entry = es[i];
            // Internal interfaces get a row only when the OSPF config asks to show them.
            if(ospfConfig.isModified() || entry.getKind() != ValueContext.HIDDEN)
                if(hasXp4())
                    tableModel.addRow(new Object[]{ entry, null, null, null, null, null });
                else
                    tableModel.addRow(new Object[]{ entry, null, null, null, null });
        }
        tableModel.refresh();
    }

    public final TableModel getTableModel() {
        return tableModel.getModel();
    }

    public final ListSelectionModel getSelectionModel() {
        return tableModel.getSelectionModel();
    }

    public final boolean isRowSet(int row) {
        return tableModel.isRowSet(row);
    }

    public final TableRow getRow(int row) {
        return tableModel.getRow(row);
    }
}

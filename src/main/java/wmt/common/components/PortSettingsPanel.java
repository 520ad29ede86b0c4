/*
 * Drives a tributary table and a port-group combo box from three models: the tributary model, the
 * bus status model and the terminal configuration. Every event from these models arrives in
 * onEvent, which always rebuilds the combo choices. For tributary or configuration events it then
 * either builds a new table model, when the selected group or the column layout changed, or just
 * refreshes the current one. The panel answers the table's cell reads and writes itself, mapping
 * columns 0 to 6 onto row number, three labels, commissioning, name and mapping. A combo selection
 * flows back through the choice listener into the tributary model, and start and stop are passed
 * on to whichever table model is current.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.table.TableModel;

import unnamed.Preconditions;
import unnamed.BooleanCellEditor;
import unnamed.BusStatusModel;
import unnamed.ChoiceCellEditor;
import unnamed.ChoiceItem;
import unnamed.MappingMode;
import unnamed.RowDetails;
import unnamed.TerminalConfiguration;
import unnamed.TextCellEditor;
import unnamed.TributaryLayout;
import unnamed.TributaryModel;
import unnamed.VirtualContainerType;

import wmt.common.framework.AbstractView;
import wmt.common.framework.AlertLevel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ModelEventSource;
import wmt.common.framework.PortGroup;
import wmt.common.framework.StatusFlags;
import wmt.common.framework.TributaryLabels;
import wmt.common.framework.ViewConfiguration;
import wmt.common.framework.Warning;

/**
 * Editable table of the tributary settings of the port group selected in a
 * combo box. Port groups that are incompatible with the current bus
 * configuration are flagged with a warning.
 */
public final class PortSettingsPanel
extends AbstractView
implements CellAccessor, Activatable, TableProvider
{
    public PortSettingsPanel(
		ViewConfiguration viewConfiguration,
		TributaryModel ports,
		BusStatusModel statusModel,
		TerminalConfiguration configuration)
    {
		super(viewConfiguration);
	
		// All three models are mandatory, and the casts below also require each one to implement
		// ValidatableModel and ModelEventSource, or a ClassCastException is thrown.
		Preconditions.checkNoNulls(ports, statusModel, configuration);
	
		this.ports = ports;
		this.statusModel = statusModel;
		this.configuration = configuration;
        addModel((ValidatableModel) this.ports);
        addModel((ValidatableModel) this.statusModel);
        addModel((ValidatableModel) this.configuration);
        
        addEventSource((ModelEventSource) this.ports);
        addEventSource((ModelEventSource) this.statusModel);
        addEventSource((ModelEventSource) this.configuration);
    }

    protected void onInit()
    {
		// The initial table gets its columns, one row per tributary and a selected first row
		// before super.onInit is reached.
		configureTable(this.tableModel);
		this.tableModel.selectRow(0);
		super.onInit();
    }
    
    protected void onEvent(AttributedEvent e)
    {
		final Object source = e.getSource();

		if (source == this.ports || source == this.configuration)
		{
			// Choices are rebuilt first, because both the set of groups and their compatibility
			// warnings may have changed.
			this.rebuildChoices();
			
			// Compared by reference. selectedPort starts as null, so the first such event with a
			// selected group always builds a new table.
			final PortGroup lastSelectedPort = this.selectedPort; 
			final PortGroup currentPort = this.ports.getSelectedPortGroup();
			// A new table is built when another port group has been selected.
			if (lastSelectedPort != currentPort)   
			{
				this.selectedPort = currentPort;
		        // A fresh model is built with new headers and rows, swapped in with the running
		        // state carried over and refreshed, and then ViewTableAltered is published with
		        // TRUE.
		        final ModelDelegate model = 
		            ModelFactory.createModel(this);
		        this.configureTable(model);
		        this.replaceTableModel(model);
				this.tableModel.refresh();
				publish("ViewTableAltered", Boolean.TRUE);
	        }
			else
			{
				// The column labels depend on the bus type and layout.
				boolean layoutHasChanged = false;

				{
					// lastBus and lastConfig start as null and are updated only in this branch,
					// not when a new group was selected above. The first event reaching here with
					// a non-null bus type or layout therefore rebuilds the table.
					VirtualContainerType last = this.lastBus;
					VirtualContainerType current = this.configuration.getBusType();
					
					if (last != current)
					{
						this.lastBus = current;
						layoutHasChanged = true;
					}
				}
				{
					TributaryLayout last = this.lastConfig;
					TributaryLayout current = this.configuration.getLayout();
					
					if (last != current)					
					{
						this.lastConfig = current;
						layoutHasChanged = true;
					}
				}

				// Either change alone forces a rebuild, because getPortLabel derives the headers
				// from both the bus type and the layout.
				if (layoutHasChanged)
				{
			        final ModelDelegate model = 
			            ModelFactory.createModel(this);
			        this.configureTable(model);
			        this.replaceTableModel(model);
					this.tableModel.refresh();
					publish("ViewTableAltered", Boolean.TRUE);
				}
				else
				{
					// With an unchanged layout the existing columns stay, and only the cell values
					// and the view are refreshed.
					this.tableModel.refresh();
					this.refreshView();
				}
			}
		}
		else
		{
			// Status changes only alter which choices carry the incompatibility warning, so the
			// table structure is left alone.
			assert source == this.statusModel;
			this.rebuildChoices();
			this.refreshView();
		}
    }

    private void rebuildChoices()
    {
    	// The listener is detached while the list is rebuilt. Without this, clearing, adding and
    	// reselecting items would call onPortChoiceChanged and push a selection back into the
    	// tributary model.
    	this.portChoices.removeListDataListener(this.comboListener);
    	
		final PortGroup[] ports = this.ports.getPortGroups();
		final PortGroup selectedPort = this.ports.getSelectedPortGroup();
	
		// DefaultComboBoxModel selects the first element added to an empty list. If the selected
		// group is null or not among the groups, the first group therefore stays selected in the
		// combo.
		this.portChoices.removeAllElements();
	
		for (int i = 0; i < ports.length; i++)
		{
		    final PortGroup port = ports[i];		
		    assert port != null;
		    final StatusFlags alarms;
		    {
			    // A group is flagged when it is incompatible with the bus status model's current
			    // request; compatible groups get empty flags.
			    if (port.isCompatibleWith(this.statusModel.getCurrentRequest()))
			    {
			    	alarms = new StatusFlags();
				}
				else
				{
			    	alarms = new StatusFlags(PortSettingsPanel.terminalBusWarning);
				}
		    }
		    final ChoiceItem choice = new ChoiceItem(port, port.getName(), alarms);
		    this.portChoices.addElement(choice);
		    
	    	// Restore the current selection.
		    if (ports[i] == selectedPort)
		    {
		    	// Items are matched by group identity, not by name.
		    	this.portChoices.setSelectedItem(choice);
		    }
		}    
    	this.portChoices.addListDataListener(this.comboListener);
    }
    
    public ComboBoxModel getComboBoxModel()
    {
        return this.portChoices;
    }

    public TerminalConfiguration getSettings()
    {
        return this.configuration;
    }

	private void configureTable(final ModelDelegate model)
	{
		// Columns are cleared first, so the same method serves both the initial model and each
		// rebuilt one. The column order must match the indexes used in getCellValue and
		// setCellValue.
		model.clearColumns();
		model.addColumn("Port", false, null);
		// These headers are fixed when the column is added, which is why onEvent builds a new
		// model when the bus type or layout changes.
		model.addColumn(this.getPortLabel(1), false, null);
		model.addColumn(this.getPortLabel(2), false, null);
		model.addColumn(this.getPortLabel(3), false, null);
		model.addColumn("Commissioned", true, new BooleanCellEditor("This tributary is not commissioned to carry traffic.", "This tributary is commissioned to carry traffic."));
		model.addColumn("Name", true, new TextCellEditor(128));
		final ChoiceCellEditor valueEditor = new ChoiceCellEditor(new Object [] { MappingMode.DEFAULT, MappingMode.ALTERNATE });
		model.addColumn("Mapping", true, valueEditor);
		
		final ModelDelegate table = model;
		final TributaryModel combination = this.ports;
		final int rowCount = combination.getTributaryCount();
		for (int i=0; i < rowCount; i++)
		{
			// Each row is a placeholder of seven nulls, one entry per column, and the number of
			// rows equals the tributary count.
			table.addRow(new Object [] { null, null, null, null, null, null, null });
		}
		table.selectRow(0);
		model.refresh();
	}

	private String getPortLabel(int portNumber)
	{
		final PortGroup selected = this.ports.getSelectedPortGroup();
		final TributaryLayout layout = this.configuration.getLayout();
		return TributaryLabels.columnHeader(portNumber, layout, this.configuration.getBusType(), selected);
	}
	
    public Object getCellValue(int rowNumber, int port)
    {
    	switch (port)
    	{
    	case 0:
    		// Column 0 shows a one-based row number, so row 0 reads as "1".
    		return String.valueOf(rowNumber + 1);
    	case 1:
    	case 2:
    	case 3:
    		// The lookup receives the one-based row and the column number, so row 0 of column 2
    		// asks for label (1, 2).
    		return this.labels.getLabel(rowNumber+1, port);
    	case 4:
    		return new Boolean(this.ports.isCommissioned(rowNumber));
    	case 5:
    		return this.ports.getName(rowNumber);
    	case 6:
    		return this.ports.getMapping(rowNumber);
    	}

    	// Any other column index reaches this assertion and, with assertions off, reads as null.
    	assert false;
		return null;
    }   
    
    public void setCellValue(Object object, int rowNumber, int port)
    {
    	// Null is refused for every column before the type checks below.
    	if (object == null)
    		throw new NullPointerException();
    	
    	// Only columns 4 to 6 are written; the row number and the three label columns fall through
    	// to the assertion.
    	if (port == 4) 
    	{
    		assert object instanceof Boolean;

    		final Boolean flag = (Boolean)object;
    		this.ports.setCommissioned(rowNumber, flag.booleanValue());
    	} else if (port == 5) 
    	{
    		assert object instanceof String;

    		final String name = (String)object;
    		this.ports.setName(rowNumber, name);
    	} else if (port == 6) 
    	{
    		assert object instanceof MappingMode;

    		final MappingMode name = (MappingMode)object;
    		this.ports.setMapping(rowNumber, name);
    	} else 
    		assert false;    		
    }
    
	public boolean isCellEditable(int row, int column)
	{
		// Every cell reports editable, whatever its row or column.
		return true;
	}

    /**
     * This model is replaced whenever the table is rebuilt, and getTableModel, getSelectionModel
     * and the row methods always read the current instance.
     */
    private ModelDelegate tableModel
    = ModelFactory.createModel(this);
    private final TerminalConfiguration configuration;
    final TributaryModel ports;
	private final BusStatusModel statusModel;
	private final TributaryLabels labels
	= new TributaryLabels();
	private VirtualContainerType lastBus = null;
	private TributaryLayout lastConfig = null;
    final DefaultComboBoxModel portChoices = new DefaultComboBoxModel();
    private final PortChoiceListener comboListener
    = new PortChoiceListener(this);
    /**
     * The group the current table was built for, compared by reference in onEvent.
     */
    private PortGroup selectedPort = null;
    /**
     * True between start and stop, so that replaceTableModel knows whether to hand the running
     * state over.
     */
    private boolean started = false;

	public void start() 
    {
    	this.started = true;
    	this.tableModel.start();
    }

    public void stop() 
    {
    	this.started = false;
    	this.tableModel.stop();
    }

    /**
     * When running, the old model is stopped before the new one is started. Otherwise the new
     * model is installed unstarted, and a later start call starts it.
     */
    private void replaceTableModel(final ModelDelegate model)
    {
    	if (this.started)
    	{
    		this.tableModel.stop();
    		model.start();
    	}
    	this.tableModel = model;
    }
    
	public TableModel getTableModel()
	{
		return this.tableModel.getTableModel();
	}

	public ListSelectionModel getSelectionModel()
	{
		return this.tableModel.getSelectionModel();
	}

	public boolean isSelected(final int row)
	{
		return this.tableModel.isActive(row);
	}

	public RowDetails getRowDetails(final int row)
	{
		return this.tableModel.getSlot(row);
	}

	// Selects the port group chosen in the combo box.
	void onPortChoiceChanged(ListDataEvent event)
	{
		// Only events from the panel's own combo model are acted on. The selected item must be a
		// ChoiceItem wrapping a PortGroup, as rebuildChoices creates.
		if (event.getSource() == this.portChoices)
		{
			final ChoiceItem selectedItem = (ChoiceItem) this.portChoices.getSelectedItem();
			this.ports.selectPortGroup((PortGroup) selectedItem.getValue());
		}
	}

	/**
	 * One shared warning instance is attached to every incompatible choice.
	 */
	private static final Warning terminalBusWarning = 
		new Warning(
				AlertLevel.WARNING, 
				"This setting is incompatible with the terminal bus configuration.");
}

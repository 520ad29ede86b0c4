package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class EditableCellRenderer 
	extends TableCellRendererBase implements ValidatingCellRenderer 
{

	//UI elements
	private JComboBox comboBox = new JComboBox();
	private ComboBoxUi comboUI = new ComboBoxUi();
	
    private TableCellRendererBase defaultRenderer = new TableCellRendererBase();
      
    private boolean alwaysEditable;	//Show the combo box regardless of cell editability
    private boolean readOnly;	//Show plain text for non-editable cells

    public EditableCellRenderer() {
    	this(null);
    }
    
    public EditableCellRenderer(ListCellRenderer renderer) {
		super();	//Provides background color management
		comboBox.setUI(comboUI);
		comboBox.setFont(PortalLookAndFeel.getComboFont());
		comboBox.setRenderer(new ColoredListCellRenderer(Color.red, renderer));
		alwaysEditable = true;
		readOnly = false;
    }

    
    /**
     * this() sets both flags to their defaults first; the assignments below must follow it to take
     * effect.
     */
    public EditableCellRenderer(boolean alwaysEditable, boolean readOnly) {
    	this();
    	this.readOnly = readOnly;
    	this.alwaysEditable = alwaysEditable;
    }
    
    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
     */
    public final Component getTableCellRendererComponent(JTable table, 
		Object object, boolean iss, boolean hasf, 
		int row, int column) 
	{
		
       	// Each call gets a fresh, empty validity state.
       	return renderCell(table, object, iss, hasf, row, column, new wmt.common.framework.VcSet());
	
    }

	public final Component renderCell(JTable table, Object object, 
			boolean iss, boolean hasf, int row, int column, wmt.common.framework.VcSet state)	
    {
		
		//Get the base component
		super.getTableCellRendererComponent(table, object, iss, hasf,
	    			row, column);
	    			
		//Determine whether or not to display as an editable
	    //component (Combo box) or as a non-editable one (label)
	    boolean editable = false;
	    // A null cell never gets the combo box; it falls through to the blank default renderer.
	    if(object != null) {
	    
		    if(alwaysEditable) {
		    	editable = true;
		    }
		    else {
		    	// Without alwaysEditable, non-editable cells also fall through to the blank
		    	// default renderer.
		    	editable = table.isCellEditable(row, column);
		    }
	    
	    }
	    
	    final JComponent c;
	    //Convert cell to combo box or default renderer
	    if(editable) {
	    
	    //Combobox, or plain text when read only
	    	editable = !readOnly || table.isCellEditable(row, column);
	    
	    	// With readOnly set, a non-editable cell shows plain text instead. For example,
	    	// alwaysEditable true, readOnly true and a non-editable cell give a text label.
	    	if(editable) {
	    		// One combo box serves all cells, so it is emptied and refilled with only this
	    		// cell's value on every call.
	    		comboBox.removeAllItems();
	    		comboBox.addItem(object);
	    		comboBox.setSelectedItem(object);
	    		comboBox.getAccessibleContext().setAccessibleDescription(
						"Combo " + object);
	    		
	    		if(table.isCellEditable(row, column)) {
	    			comboBox.setToolTipText("(Click or F2 to edit)");
	    		}
	    		else {
	    			comboBox.setToolTipText("(Not editable)");
	    		}
	    		
	    		c = comboBox;
	    	}
	    	else {
	    		this.setText(object.toString());
	    		c = this;
	    	}
	    	
	    	// The focus flag is set on the combo UI in the plain-text branch as well.
	    	comboUI.setFocused(hasf);
	    	
	    }
		else {
		//Non-combobox
			c = (JComponent)defaultRenderer.getTableCellRendererComponent(
		    table, "", iss, hasf, row, column);
		}
	
		// Replaces whatever background the chosen component had: the table's selection colour when
		// selected, otherwise the row colour.
		c.setBackground(iss ? table.getSelectionBackground() :
				getRowBackground(row, table));
	
		//Set validity indicator
		ConfigurableValue.applyValidity(table, c, state);

	    return c;
    
    }

	
}

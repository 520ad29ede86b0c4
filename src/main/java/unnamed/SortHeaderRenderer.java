package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

/**
 * This class is a renderer that can be used to render the header of a sortable table.
 */
final class SortHeaderRenderer extends DefaultTableCellRenderer
{
	//UI Components
	private JLabel label = new JLabel();
	private ImageIcon ascendingIcon;
	private ImageIcon descendingIcon;
	
	//The model data that this class sources.	
	private SortModel sortModel;
	
	/**
	 * This method instantiates this class for the passed in sortable view.
	 */
	public SortHeaderRenderer( final SortModel model )
	{
		super();
		
		this.sortModel = model;
		
		label.setHorizontalTextPosition(JLabel.LEADING);
		
		//Set the customizable components in the renderer.
		Border headerBorder = UIManager.getBorder( "TableHeader.cellBorder" );
		if( headerBorder != null )
			label.setBorder( headerBorder );
		Font labelFont = UIManager.getFont( "Table.font" );
		if( labelFont != null )
			label.setFont( labelFont );
		
		//Retrieve the graphics used in the renderer.
		ascendingIcon = Icons.load(this, "sort_up.gif");
		descendingIcon = Icons.load(this, "sort_down.gif");
	}
	
	/**
     * Returns the header label for the given column.
     */
	public final Component getTableCellRendererComponent(final JTable table, final Object value,	
															final boolean isSelected, final boolean hasFocus, 
															final int row, final int column)
	{
		String text = table.getColumnName( column );
		int modelIndex = table.convertColumnIndexToModel( column );

		if (text != null)
			label.setText(" " + text );
		else
			label.setText("");

		//Update the label's graphic
		SelectableTableModel2 sorter = sortModel.getSorter();
		if (sorter.getSelectionCount() == modelIndex)
		{
			if (!sorter.hasSelection())
			{
				label.setIcon(descendingIcon);
				sortModel.updateTooltip(label, text, "(sorted in descending order)");
			}
			else
			{
				label.setIcon(ascendingIcon);
				sortModel.updateTooltip(label, text, "(sorted in ascending order)");
			}
		}
		else
		{
			label.setIcon(null);
			sortModel.updateTooltip(label, text, "");
		}
		
		return label;
	}
}

package unnamed;

import java.awt.Component;
import java.text.Format;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List cell renderer which uses a formatter to format the names of
 * list elements.
 */
public final class FormattingListCellRenderer 
	extends DefaultListCellRenderer 
{

	/** The formatting interface */
	private Format formatter = null;
	
	/**
	 * Default constructor, which uses the element's own names.
	 */
	public FormattingListCellRenderer() {
		super();
	}
	
	/**
	 * Constructor which takes a formatting interface.
	 * @param format the interface to use.
	 */
	public FormattingListCellRenderer(Format format) {
		this();
		setFormat(format);
	}
	
	
	/**
	 * Formatter setup method
	 * @param format the interface which will convert list
	 * elements to user-readable strings.
	 */
	public final void setFormat(Format format) {
		Preconditions.checkNoNulls(format);
		formatter = format;
	}	

	/**
	 * Implements superclass method
	 */
	public final Component getListCellRendererComponent(
	   JList list, Object value, int index, boolean isSelected, 
	   boolean cellHasFocus) 
	{
	      
	   // With no formatter, the element goes to the superclass unchanged and is shown by its own
	   // string form.
	   if(formatter != null) {
	   		try {
	   			// The formatted string replaces the element for this cell's display only.
	   			value = formatter.format(value);
	   		}
	   		catch(Exception e) {
	   			// A formatting failure shows an empty cell instead of letting the exception leave
	   			// the paint call.
	   			value = "";
	   		}
	   		   		
	   }

	   
	   return super.getListCellRendererComponent(list, value, index, 
	   	isSelected, cellHasFocus);
	}

}

package wmt.common.framework;

import javax.swing.Icon;

/**
 * Types supporting a descriptive label and icons, typically providing names 
 * for objects displayed in a render, such as tables or tree models.
 */
public interface IconLabel {

	/**
	 * @return a descriptive label for display.
	 */      
	String getLabel();

	/**
	 * @return icon for display
	 */      
	Icon getIcon();

}

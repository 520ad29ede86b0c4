package wmt.common.framework;

import javax.swing.Icon;

/**
 * An alarm with a name, an icon and a description.
 * 
 */
public interface Alarm extends Comparable, AvailabilityDetails, Labeled {
	/**
	 * Implementations are also Comparable, so each must define an ordering.
	 */
	String getName();
	Icon getIcon();
	String getDescription();

	/** The tool tip of the alarm's icon: its text. */
	default String getToolTip() {
		return getText();
	}
}

/*
 * Validated value exposing a display-text flag, a note string and an Icon.
 */
package wmt.common.framework;

import javax.swing.Icon;

public abstract interface TextIconDisplayable extends ValidatedValue {
	public abstract boolean displayText();

	public abstract String getNote();

	public abstract Icon getIcon();
}

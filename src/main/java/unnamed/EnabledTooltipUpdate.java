package unnamed;

import java.awt.Container;

import javax.swing.JComponent;

final class EnabledTooltipUpdate implements Callback {

	private Accessor source;
	private JComponent component;
	private String tooltip;
	
	/**
	 * Creates the update.
	 * 
	 * @param source value to get the enabledness from
	 * @param component component whose enabledness is updated
	 * @param tooltip tooltip for disabled component
	 */
	EnabledTooltipUpdate(
			Accessor source, 
			JComponent component, 
			String tooltip)
	{
		this.source = source;
		this.component = component;
		this.tooltip = tooltip;
	}
	
	/* inherited */
	public final void run() {
		// Validity is checked first, so an invalid value is never cast. A valid value must be a
		// non-null Boolean.
		boolean enabled = source.isValid() && ((Boolean) source.getValue()).booleanValue();
		Container parent = component.getParent();
		// Components inside a ContainerPanel are enabled through the panel. Others are enabled
		// directly.
		if (parent instanceof ContainerPanel) {
			ContainerPanel panel = (ContainerPanel) parent;
			panel.setComponentEnabled(component, enabled);
		}
		else
			component.setEnabled(enabled);
		
		// The tooltip shows only while disabled. A null tooltip leaves the existing text
		// untouched.
		if (tooltip != null)
			component.setToolTipText(enabled ? null : tooltip);
	}
}

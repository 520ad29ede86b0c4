package unnamed;

import javax.swing.JComponent;

final class EnabledUpdate implements Callback {

	private ContainerPanel container;
	private JComponent component;
	private Accessor source;
	
	/**
	 * Creates the update.
	 * 
	 * @param container the container to update
	 * @param component the container component whose enabledness to modify
	 * @param source value to get the enabledness from
	 */
	EnabledUpdate(
			ContainerPanel container, 
			JComponent component, 
			Accessor source)
	{
		this.container = container;
		this.component = component;
		this.source = source;
	}
	
	/* inherited */
	public final void run() {
		// An invalid source disables the component without casting its value. A valid value must
		// be a non-null Boolean.
		container.setComponentEnabled(component, 
				source.isValid() && ((Boolean) source.getValue()).booleanValue());
	}
	
}

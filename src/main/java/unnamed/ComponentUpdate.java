package unnamed;

import javax.swing.JComponent;

final class ComponentUpdate implements Callback {

	private JComponent[] components;
	private ContainerPanel container;
	private OutputTarget context;

	/**
	 * Create the update object.
	 * 
	 * @param c one or more components to enable/disable
	 * @param panel container panel
	 * @param formatter the output target that tells the enabledness
	 */
	ComponentUpdate(
			JComponent[] c, 
			ContainerPanel panel, 
			OutputTarget formatter) 
	{
		components = c;
		container = panel;
		context = formatter;
	}
	
	/* inherited */
	public final void run() {
		// Every component gets the same state. An empty array does nothing.
		for (int i=0; i < components.length; i++) {
			// hasOutput is queried again for each component.
			container.setComponentEnabled(components[i], context.hasOutput());
		}
	}
}

package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class OwnedPanel extends ServiceComponentBase {

	final ManagedIntegerValue owner;
	
	/**
	 * @param sd the component service descriptor
	 * @param panelOwner the panel owner 
	 * @param changeable the changeable
	 * @param owner the owner
	 */
	public OwnedPanel(ServiceDescriptor sd, Owner panelOwner, Changeable changeable, ManagedIntegerValue owner) {
		// Leaves checkSelectedRow false, so the panel is not made editable.
		this(sd, panelOwner, changeable, owner, false);
	}
	
	/**
	 * @param sd the component service descriptor
	 * @param panelOwner the panel owner
	 * @param changeable the changeable
	 * @param owner the owner
	 * @param checkSelectedRow passed on to the data access panel
	 */
	public OwnedPanel(
			ServiceDescriptor sd, 
			Owner panelOwner, 
			Changeable changeable, 
			ManagedIntegerValue owner,
			boolean checkSelectedRow) 
	{
		super(sd);
		this.owner = owner;
		// The panel's list wraps the same owner value that getOwner returns.
		final DataAccessPanel panel = 
			new DataAccessPanel(
					sd, 
					panelOwner, 
					changeable, 
					new ManagedObjectList(this.owner));
		
		// The listener gets this component, so events from the panel can reach the owner value.
		panel.addListener(32, new ModelChangeRelay(this));
		// checkSelectedRow decides whether the panel is editable.
		panel.setEditable(checkSelectedRow);
		// The panel is added as a dependency only after its listener and editable state are set.
		addServiceDependencies(panel);
	}
	
	/**
	 * Returns the {@link ManagedIntegerValue}.
	 * 
	 * @return the {@link ManagedIntegerValue}
	 */
	public final ManagedIntegerValue getOwner() {
		return owner;
	}
	
}

package unnamed;

/**
 * Component that has been detected but is not part of the configuration.
 */
public final class UnexpectedComponent implements RenamableComponent, Comparable,
	wmt.common.framework.ConfigurableComponent
{
	private final wmt.common.framework.NameResolver _componentNaming;

	private final wmt.common.framework.PhysicalLocation _location;

	private final wmt.common.framework.PhysicalComponent _detectedPhysicalComponent;

	private final String _id;

	private final Scope _scope;

	private final wmt.common.framework.ConfigurableComponent[] _children;

	/**
	 * Creates a component at the given location with a single child
	 * component that shares its details.
	 *
	 * @param location
	 *            <code>PhysicalLocation</code>.
	 * @param detectedPhysicalComponent
	 *            <code>PhysicalComponent</code> which may be on the given
	 *            location or the child of the location.
	 * @param id
	 *            unique id for this component.  This id will also be applied to the newly
	 * 			  created component
	 */
	public UnexpectedComponent(
		final wmt.common.framework.NameResolver componentNaming,
		final wmt.common.framework.PhysicalLocation location,
		final wmt.common.framework.PhysicalComponent detectedPhysicalComponent,
		final String id,
		final Scope scope)
	{
		// The public form always builds one child. That child is built with withChild false, so
		// nesting stops at one level.
		this(componentNaming, location, detectedPhysicalComponent, id, true, scope);
	}

	/**
	 * @param withChild
	 *            whether to create the child component
	 */
	private UnexpectedComponent(
		final wmt.common.framework.NameResolver componentNaming,
		final wmt.common.framework.PhysicalLocation location,
		final wmt.common.framework.PhysicalComponent detectedPhysicalComponent,
		final String id,
		final boolean withChild,
		final Scope scope)
	{
		_componentNaming = componentNaming;
		_location = location;
		_detectedPhysicalComponent = detectedPhysicalComponent;
		_id = id;
		_scope = scope;

		if(withChild)
		{
			// The child shares location, detected component, id and scope with this component, but
			// its getParent still returns null.
			_children = new wmt.common.framework.ConfigurableComponent[]
				{
					new UnexpectedComponent(
						componentNaming, location, detectedPhysicalComponent, id, false, scope)
				};
		}
		else
		{
			// An empty array rather than null lets callers iterate without checking.
			_children = new wmt.common.framework.ConfigurableComponent[0];
		}
	}

	public wmt.common.framework.ConfigurableComponent[] getChildren()
	{
		// The internal array is returned, not a copy.
		return _children;
	}

	/**
	 * A custom name is never reported or allowed here. setCustomName still writes to the resolver,
	 * keyed by location.
	 */
	public String getCustomName()
	{
		return null;
	}

	public boolean isCustomNameAllowed()
	{
		return false;
	}

	public String getDescription(final wmt.common.framework.ConnectionType type)
	{
		return "";
	}

	public String getID()
	{
		return _id;
	}

	public wmt.common.framework.ConfigurableComponent getParent()
	{
		// Always null, for the child too, so each component looks like a root.
		return null;
	}

	public Accessor getIsProtected()
	{
		return ConstantValue.FALSE;
	}

	public Scope getScope()
	{
		return _scope;
	}

	public Accessor getPartName()
	{
		return new ConstantValue("");
	}

	public wmt.common.framework.ComponentType getPhysicalComponentType(
		final wmt.common.framework.PhysicalLocation location)
	{
		// The assertion checks identity, not equals. Only this component's own location is
		// expected.
		assert _location == location;
		return wmt.common.framework.ComponentType.NONE;
	}

	public wmt.common.framework.PhysicalLocation[] getPhysicalLocations()
	{
		return new wmt.common.framework.PhysicalLocation[]{_location};
	}

	public wmt.common.framework.PhysicalLocation getPrimaryPhysicalLocation()
	{
		return _location;
	}

	public wmt.common.framework.PhysicalComponent getPhysicalComponent(
		final wmt.common.framework.PhysicalLocation location)
	{
		// Returns the detected component only when its own location equals the one asked for.
		// Otherwise it returns null, as it also does when nothing was detected.
		if(_detectedPhysicalComponent != null
			&&
			location.equals(_detectedPhysicalComponent.getPhysicalLocation()))
		{
			return _detectedPhysicalComponent;
		}
		return null;
	}

	public wmt.common.framework.ProtectionType getProtectionType()
	{
		return wmt.common.framework.ProtectionType.NON_PROTECTED;
	}

	public wmt.common.framework.ManagerConfig getServiceState()
	{
		return wmt.common.framework.ManagerConfig.NOT_CONFIGURED;
	}

	public wmt.common.framework.ComponentType getType()
	{
		return wmt.common.framework.ComponentType.NONE;
	}

	public boolean isMismatch()
	{
		// Always a mismatch, since the component is not in the configuration.
		return true;
	}

	public void setCustomName(final String s)
	{
		_componentNaming.setName(wmt.common.framework.ComponentContext.forLocation(_location), s);
	}

	public boolean equals(final Object o)
	{
		// Equality, hash and ordering all go through DetectedUnitsPanel. Parent and child share id
		// and location.
		return DetectedUnitsPanel.isSameItem(this, o);
	}

	public int hashCode()
	{
		return DetectedUnitsPanel.hashItem(this);
	}

	public int compareTo(final Object o)
	{
		return DetectedUnitsPanel.compareByLocation(this, o);
	}

	public wmt.common.framework.SdhMode getConnectionType()
	{
		return wmt.common.framework.SdhMode.NONE;
	}

	public wmt.common.framework.SdhMode getWaysideConnectionType()
	{
		return wmt.common.framework.SdhMode.NONE;
	}

	/**
	 * Unexpected components are not currently connectables.
	 */
	public wmt.common.framework.ComponentValue getCircuitConnectable(
		final wmt.common.framework.ConnectionType type)
	{
		return null;
	}

	/**
	 * String representation
	 *
	 * @return calculated string
	 */
	public String toString()
	{
		return new StringBuffer().append("UnexpectedLogicalComponent ")
			.append(_id).append(" ")
			.append(_location)
			.toString();
	}
}

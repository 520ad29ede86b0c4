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

	/** The component owns no models: the listener goes to its children's. */
	public void setOwnedModelChangeListener(final wmt.common.framework.UpdateListener listener)
	{
		for (int i = 0; i < _children.length; i++)
		{
			_children[i].setOwnedModelChangeListener(listener);
		}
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

	// An unexpected component is not configured: it holds no models and runs no services of its
	// own, so it is ready at once; models asked of it come from the alternate providers only.

	private final java.util.Map _alternateProviders = new java.util.HashMap();

	public wmt.common.framework.NodeWrapper getLocation()
	{
		return _location;
	}

	/** Each component looks like a root (see getParent), so a parent is not kept. */
	public void setParent(final wmt.common.framework.ConfigurableComponent parent)
	{
	}

	public boolean containsContext(final wmt.common.framework.ComponentContext context)
	{
		return _location.getContext().equals(context);
	}

	public wmt.common.framework.AvailabilityDetails getAvailabilityDetails()
	{
		return getServiceState();
	}

	public boolean isComponentAvailable()
	{
		return _detectedPhysicalComponent != null;
	}

	public boolean isComponentChecking()
	{
		return false;
	}

	public boolean isAlarmStatusAvailble()
	{
		return false;
	}

	public java.util.List getModels(final int kind)
	{
		return java.util.Collections.EMPTY_LIST;
	}

	public synchronized wmt.common.framework.ValidatableModel getModel(final ComponentKind kind, final ColorKey key, final boolean required)
	{
		ModelProvider provider = (ModelProvider) _alternateProviders.get(key);
		wmt.common.framework.ValidatableModel model = provider == null ? null : provider.getModel(kind, key, required);
		if (model == null && required)
		{
			throw new IllegalStateException("No model " + kind + " for " + this);
		}
		return model;
	}

	public synchronized void addAlternateModelProvider(final ColorKey key, final ModelProvider provider)
	{
		_alternateProviders.put(key, provider);
	}

	public synchronized void clearAlternateModelProviders()
	{
		_alternateProviders.clear();
	}

	public void resetServices()
	{
	}

	public String getName()
	{
		return _id;
	}

	public boolean isModelValid()
	{
		return true;
	}

	public void addModelChangeListener(final wmt.common.framework.UpdateListener listener)
	{
	}

	public void removeModelChangeListener(final wmt.common.framework.UpdateListener listener)
	{
	}

	public boolean isServiceReady()
	{
		return true;
	}

	public boolean isServiceAvailable()
	{
		return true;
	}

	/** Ready at once: the client hears so while it registers. */
	public void registerServiceRequest(final Object client, final wmt.common.framework.ServiceClientListener listener)
	{
		listener.handleStatus(new wmt.common.framework.ServiceStatusEvent(this, getName(), 2, null));
	}

	public void deregisterServiceRequest(final Object client)
	{
	}

	public void renewServiceInformation()
	{
	}
}

/*
 * Represents a logical component backed by one or more PhysicalComponent objects, the first being
 * the primary that supplies type, description, location and naming context. Construction builds a
 * DelegatingModelProvider for the primary location and draws three required models from it:
 * physical status, manufacturing details and naming. Each is registered as a service dependency,
 * and all but the manufacturing model are also monitored. Availability, alarm and checking queries
 * read the status model at the primary location, custom names go through the naming model keyed by
 * that location's context, and part names come from the manufacturing model. Only containsContext
 * and getPhysicalComponent(PhysicalLocation) search every physical component.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.Accessor;
import unnamed.ColorKey;
import unnamed.ConstantValue2;
import unnamed.ContextNameModel;
import unnamed.DelegatingModelProvider;
import unnamed.DetectedUnitsPanel;
import unnamed.ModelProvider;
import unnamed.ComponentKind;
import unnamed.OperationFactory2;
import unnamed.Preconditions;
import unnamed.Scope;
import unnamed.TypeSizeMap;

/**
 * A simple logical component. Its description comes from the physical component supplied in the
 * constructor. New instances are always available.
 */
public class LogicalComponent extends ServiceComponentBase implements ConfigurableComponent, Equatable {

	private final String _id;

	private final DelegatingModelProvider _modelPool;

	/**
	 * Index 0 is the primary that most accessors read; the caller's array is stored directly.
	 */
	private PhysicalComponent[] _physicalComponents;

	private PhysicalStatusModel _physicalComponentsModel;

	private final wmt.common.sensormodels.ObjectSource _mfgDetailsSensor;

	private final NameResolver _namingModel;

	private ConfigurableComponent _parent; // may be null, meaning no known parent.

	private Accessor _connectionSizes;

	/**
	 * Stored as given; unlike the other constructor arguments it is not null-checked.
	 */
	private final Scope _scope;

	public LogicalComponent(String id, AddressBearing addressSource, PhysicalComponent physicalComponent, OperationFactory2 parameters, ModelProvider modelProvider, Scope scope) {
		// Wraps the single physical component in a one-element array, making it the primary.
		this(id, addressSource, new PhysicalComponent[] { physicalComponent }, parameters, modelProvider, scope);
	}

	public LogicalComponent(String id, AddressBearing addressSource, PhysicalComponent physicalComponents[], OperationFactory2 parameters, ModelProvider modelProvider, Scope scope) {
		super(new ComponentId(id));

		TypeSizeMap map = new TypeSizeMap();
		ConstantValue2.create(map);

		_scope = scope;

		// physicalComponents must also hold at least one element, since index 0 is read below.
		Preconditions.checkNoNulls(new Object[] { id, addressSource, physicalComponents, parameters, modelProvider });

		_id = id;
		_physicalComponents = physicalComponents;
		setAlwaysAvailable();

		// The pool is built for the primary location and must exist before the getModel calls
		// below, which all delegate to it.
		_modelPool = new DelegatingModelProvider(this, addressSource, parameters, physicalComponents[0].getPhysicalLocation(), modelProvider);
		_modelPool.addListener(new ModelPoolListener(this));

		// initialize held models
		_physicalComponentsModel = (PhysicalStatusModel)getModel(ComponentKind.PHYSICAL_STATUS, ColorKey.PRIMARY, true);
		// Each held model is requested as required; the status and naming models are also
		// registered as monitored, while the manufacturing model is only a dependency.
		addServiceDependencies(_physicalComponentsModel);
		addMonitoredModel(_physicalComponentsModel, false);

		_mfgDetailsSensor = (wmt.common.sensormodels.ObjectSource)getModel(ComponentKind.MFG_SENSOR, ColorKey.SECONDARY, true);
		addServiceDependencies(_mfgDetailsSensor, true);

		_namingModel = (NameResolver)getModel(ComponentKind.NAMING, ColorKey.PRIMARY, true);
		addServiceDependencies(_namingModel, true);
		addMonitoredModel(_namingModel);

	}

	public final void setOwnedModelChangeListener(UpdateListener listener) {
		_modelPool.addListener(listener);
	}

	public final void resetServices() {
		_modelPool.reset();
	}

	public final boolean containsContext(ComponentContext context) {
		// Checks every physical component, not just the primary, comparing contexts built from
		// their locations.
		for (int c = 0; c < _physicalComponents.length; c++) {
			if (context.equals(ComponentContext.of(_physicalComponents[c].getPhysicalLocation()))) {
				return true;
			}
		}
		return false;
	}

	public ComponentType getPhysicalComponentType(PhysicalLocation location) {
		Preconditions.checkNoNulls(location);
		// Only the primary location is accepted; any other, even one held by a later component,
		// throws IllegalArgumentException.
		if (!_physicalComponents[0].getPhysicalLocation().equals(location)) {
			throw new IllegalArgumentException("Unknown location " + location);
		}
		return _physicalComponents[0].getType();
	}

	public final ProtectionType getProtectionType() {
		return ProtectionType.NON_PROTECTED;
	}

	public final boolean isMismatch() {
		PhysicalLocation location = this.getPhysicalLocations()[0];
		// True when the status model reports neither alarm status nor a check in progress at the
		// primary location.
		return !(_physicalComponentsModel.hasAlarmStatus(location) || _physicalComponentsModel.isChecking(location));
	}

	public AvailabilityDetails getAvailabilityDetails() {
		return getAvailabilityDetails(_physicalComponentsModel, this.getPhysicalLocations()[0], getServiceState());
	}

	protected final PhysicalStatusModel getPhysicalComponentsModel() {
		return _physicalComponentsModel;
	}

	/**
	 * The service state counts only when it is valid. If the component is available, the result is
	 * that state or null. Otherwise the texts are joined with the status icon: a valid state text
	 * S and status text T give "S. T", and with no valid state the text is just T.
	 */
	private static AvailabilityDetails getAvailabilityDetails(PhysicalStatusModel physicalComponentsModel, PhysicalLocation location, ManagerConfig state) {
		AvailabilityDetails stateDetails = null;
		if (state.isValid()) {
			stateDetails = state;
		}
		if (physicalComponentsModel.isAvailable(location)) {
			return stateDetails;
		}

		String text = stateDetails == null ? "" : stateDetails.getText() + ". ";
		AvailabilityDetails statusDetails = physicalComponentsModel.getStatusDetails(location);

		text += statusDetails.getText();

		return new AvailabilityInfo(statusDetails.getIcon(), text);
	}

	public final boolean isAlarmStatusAvailble() {
		return _physicalComponentsModel.hasAlarmStatus(this.getPhysicalLocations()[0]);
	}

	public final boolean isComponentAvailable() {
		return _physicalComponentsModel.isAvailable(this.getPhysicalLocations()[0]);
	}

	public final boolean isComponentChecking() {
		return _physicalComponentsModel.isChecking(this.getPhysicalLocations()[0]);
	}

	public final String getID() {
		return _id;
	}

	public final String getCustomName() {
		// Names are stored per context of the primary location.
		return _namingModel.getName(_physicalComponents[0].getPhysicalLocation().getContext());
	}

	public final void setCustomName(String name) {
		_namingModel.setName(_physicalComponents[0].getPhysicalLocation().getContext(), name);
	}

	public final boolean isCustomNameAllowed() {
		// Allowed when there is no parent, or when the parent's protection type is ring
		// protection.
		return _parent == null || _parent.getProtectionType().isRingProtection();
	}

	public String getDescription(ConnectionType connectionType) {
		// connectionType is not used; a null primary yields a placeholder built from the class
		// name.
		PhysicalComponent physicalComponent = _physicalComponents[0];

		if (physicalComponent != null) {
			return physicalComponent.getDescription();
		} else {
			return getClass().getName() + ": Null Physical Component";
		}

	}

	public ComponentType getType() {
		return _physicalComponents[0].getType();
	}

	public final ValidatableModel getModel(ComponentKind type, ColorKey color, boolean required) {
		return _modelPool.getModel(type, color, required);
	}

	public final List getModels(int access) {
		return _modelPool.getModels(access);
	}

	public final void addAlternateModelProvider(ColorKey color, ModelProvider provider) {
		_modelPool.addAlternateModelProvider(color, provider);
	}

	public final void clearAlternateModelProviders() {
		_modelPool.clearAlternateModelProviders();
	}

	public NodeWrapper getLocation() {
		return _physicalComponents[0].getPhysicalLocation();
	}

	public PhysicalLocation[] getPhysicalLocations() {
		// Holds only the primary's location, even when several physical components are held; a new
		// array on each call.
		PhysicalLocation location = _physicalComponents[0].getPhysicalLocation();
		return new PhysicalLocation[] { location };
	}

	public final void setDisabled() {
		_modelPool.disable();
	}

	public final ManagerConfig getServiceState() {
		return _modelPool.getState();
	}

	public boolean equals(Object other) {
		// Equality, hashing and ordering are all delegated to static helpers on
		// DetectedUnitsPanel.
		return DetectedUnitsPanel.isSameItem(this, other);
	}

	public int hashCode() {
		return DetectedUnitsPanel.hashItem(this);
	}

	public String toString() {
		// Calls getDescription, so a subclass override shows up in this text too.
		return "LogicalComponent@" +
			Integer.toHexString(hashCode()) + " [" +
			_id + ", " +
			getDescription(ConnectionType.STANDARD) + ", " +
			_physicalComponents[0] +
			"]";
	}

	public int compareTo(Object other) {
		return DetectedUnitsPanel.compareByLocation(this, other);
	}

	public final PhysicalLocation getPrimaryPhysicalLocation() {
		return getPhysicalLocations()[0];
	}

	public final PhysicalComponent getPhysicalComponent(PhysicalLocation location) {
		// Searches all held components, matching locations by equals; a null or unmatched location
		// gives null.
		if (location != null) {
			for (int p = 0; p < _physicalComponents.length; p++) {
				if (location.equals(_physicalComponents[p].getPhysicalLocation())) {
					return _physicalComponents[p];
				}
			}
		}

		return null;
	}

	// forwards change events that concern this component's location
	protected void onMonitoredModelChange(AttributedEvent event) {
		// Events whose context does not match this component's location are dropped; matching ones
		// pass on through notifyModelChangeListenersNewSource.
		if (ContextNameModel.matchesContext(event, this.getLocation())) {
			notifyModelChangeListenersNewSource(event);
		}
	}

	public final void setParent(ConfigurableComponent parent) {
		_parent = parent;
	}

	public final ConfigurableComponent getParent() {
		return _parent;
	}

	public final Accessor getIsProtected() {
		return _physicalComponents[0].getIsProtected();
	}

	public final Scope getScope() {
		return _scope;
	}

	public final ConfigurableComponent[] getChildren() {
		// This component has no children; a new empty array on each call.
		return new ConfigurableComponent[0];
	}

	public final Accessor getPartName() {
		// Looks up the primary location in the manufacturing model, giving null when it has no
		// part description there.
		return getPartName(getPhysicalComponent());
	}

	private PhysicalComponent getPhysicalComponent() {
		return _physicalComponents[0];
	}

	private Accessor getPartName(PhysicalComponent physicalComponent) {
		return getPartName(physicalComponent.getPhysicalLocation());
	}

	protected final Accessor getPartName(PhysicalLocation location) {
		// Works for any location, not only the primary.
		PartDescription partDescription = _mfgDetailsSensor.getObject(location);
		return (partDescription == null) ? null : partDescription.getName();
	}

	protected final PartDescription getPartDescription(PhysicalLocation location) {
		return _mfgDetailsSensor.getObject(location);
	}

	protected final PhysicalComponent[] getPhysicalComponents() {
		return _physicalComponents;
	}

	public ProtectionType[] getPossibleProtectionTypes() {
		// Offers no protection types, in line with the fixed NON_PROTECTED from getProtectionType.
		return new ProtectionType[0];
	}
}

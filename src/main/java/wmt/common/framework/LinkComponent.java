package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ConstantValue;
import unnamed.DetectedUnitsPanel;
import unnamed.ModelProvider;
import unnamed.OduInfoProvider;
import unnamed.OperationFactory2;
import unnamed.Preconditions;
import unnamed.Scope;
import unnamed.StatusType;
import unnamed.Accessor;

/**
 * A link between a RAC, physical component 0, and an ODU, physical component 1.
 */
public final class LinkComponent extends LogicalConnectableComponent implements OduInfoProvider {
	private final ServiceHost _linkDetailsModel;
	private final String _destinationDescription;
	private ComponentType _type;
	private Accessor _requiredOdus;
	private ContextFilter _dualProtection;
	private final Scope _scope;

	public LinkComponent(String paramString1, AddressBearing paramAddressBearing, PhysicalComponent paramPhysicalComponent1, PhysicalComponent paramPhysicalComponent2, String paramString2, OperationFactory2 paramOperationFactory2, ModelProvider paramModelProvider, Scope paramScope)
	{
		super(paramString1, paramAddressBearing, new PhysicalComponent[] { paramPhysicalComponent1, paramPhysicalComponent2 }, paramOperationFactory2, paramModelProvider, paramScope);

		this._scope = paramScope;

		Preconditions.checkNoNulls(paramAddressBearing, paramString2);
		// Runs after super because Java requires super first, so the base class already holds the
		// array when these checks fail.
		checkComponents(paramPhysicalComponent1, paramPhysicalComponent2);
		this._destinationDescription = paramString2;
		// The type and required ODUs both come from the RAC.
		this._type = paramPhysicalComponent1.getType();
		this._requiredOdus = paramPhysicalComponent1.getRequiredOdus();
		// Dual protection is both a dependency and monitored, so its changes reach
		// onMonitoredModelChange. Link details is only a dependency and is listened to in
		// onPrepareService/onCancelService.
		this._linkDetailsModel = ((ServiceHost)getModel(ComponentKind.LINK_DETAILS, ColorKey.SECONDARY, true));
		this._dualProtection = ((ContextFilter)getModel(ComponentKind.DUAL_PROTECTION, ColorKey.PRIMARY, true));
		addServiceDependencies((ServiceHost) this._dualProtection);
		addMonitoredModel((ValidatableModel) this._dualProtection);

		assert this._linkDetailsModel != null;
		addServiceDependencies(this._linkDetailsModel, true);
	}

	protected final void onMonitoredModelChange(AttributedEvent paramModelEvent) {
		notifyModelChangeListeners();
	}

	private static void checkComponents(PhysicalComponent paramPhysicalComponent1, PhysicalComponent paramPhysicalComponent2)
	{
		if ((paramPhysicalComponent1 == null) || (paramPhysicalComponent2 == null))
			throw new IllegalArgumentException("rac and odu components must be set");
		if (!paramPhysicalComponent1.getType().isRadioAccessCard())
			throw new IllegalArgumentException("RAC component is not a RAC (" + paramPhysicalComponent1 + ")");
		if (paramPhysicalComponent2.getType() != ComponentType.OUTDOOR_UNIT)
			throw new IllegalArgumentException("ODU component is not a ODU (" + paramPhysicalComponent2 + ")");
	}

	/**
	 * Applies only to type C single cards, which have two ODU sides. Both sides present: base
	 * result. Only the first: base result, or ODU 2's availability under dual protection. Neither,
	 * with dual protection: both sides reported. Otherwise, including only the second present: ODU
	 * 1's availability.
	 */
	public final AvailabilityDetails getAvailabilityDetails()
	{
		if (this._type.isSingleCardTypeC()) {
			PhysicalLocation localPhysicalLocation1 = getPrimaryPhysicalLocation();
			PhysicalLocation localPhysicalLocation2 = localPhysicalLocation1.withSide(Side.FIRST);
			PhysicalLocation localPhysicalLocation3 = localPhysicalLocation1.withSide(Side.SECOND);
			boolean bool1 = getPhysicalComponentsModel().contains(localPhysicalLocation2);
			boolean bool2 = getPhysicalComponentsModel().contains(localPhysicalLocation3);

			if ((bool1) && (bool2))
			{
				return super.getAvailabilityDetails();
			}if (bool1) {
				if (!isDualOduProtection()) {
					return super.getAvailabilityDetails();
				}
				AvailabilityDetails localAvailabilityDetails2 = getPhysicalComponentsModel().getAvailability(localPhysicalLocation3);

				return new AvailabilityInfo(localAvailabilityDetails2.getIcon(), "ODU 2: " + localAvailabilityDetails2.getText());
			}
			if ((!bool2) && (isDualOduProtection())) {
				AvailabilityDetails localAvailabilityDetails1 = getPhysicalComponentsModel().getAvailability(localPhysicalLocation2);

				AvailabilityDetails localAvailabilityDetails3 = getPhysicalComponentsModel().getAvailability(localPhysicalLocation3);

				return new AvailabilityInfo(localAvailabilityDetails1.getIcon(), "ODU 1: " + localAvailabilityDetails1.getText() + " and " + "ODU 2: " + localAvailabilityDetails3.getText());
			}

			AvailabilityDetails localAvailabilityDetails1 = getPhysicalComponentsModel().getAvailability(localPhysicalLocation2);

			return new AvailabilityInfo(localAvailabilityDetails1.getIcon(), "ODU 1: " + localAvailabilityDetails1.getText());
		}

		return super.getAvailabilityDetails();
	}

	/**
	 * The dual protection filter is tested against the second side of the scope.
	 */
	private boolean isDualOduProtection()
	{
		return this._dualProtection.accepts(this._scope.getScope().getScope().forSide(Side.SECOND));
	}

	public final ComponentType getType() {
		// A null type reports RADIO_ACCESS_CARD.
		if (this._type == null) {
			return ComponentType.RADIO_ACCESS_CARD;
		}
		return this._type;
	}

	/**
	 * Until the service is ready, the description is "Unknown Link " plus the destination. After
	 * that, the base STANDARD description is used whatever type is passed.
	 */
	public final String getDescription(ConnectionType paramConnectionType)
	{
		if (!getServiceState().isReady()) {
			return "Unknown Link " + this._destinationDescription;
		}

		return super.getDescription(ConnectionType.STANDARD) + ' ' + this._destinationDescription;
	}

	public final PhysicalLocation[] getPhysicalLocations() {
		ArrayList localArrayList = new ArrayList();
		// Order is always RAC then ODU.
		addSlots(localArrayList, getRacComponent(), getOduComponent());
		return (PhysicalLocation[])localArrayList.toArray(new PhysicalLocation[localArrayList.size()]);
	}

	private PhysicalComponent getOduComponent()
	{
		return getPhysicalComponents()[1];
	}

	private PhysicalComponent getRacComponent() {
		return getPhysicalComponents()[0];
	}

	/**
	 * Matches the RAC location, the ODU location, or a paired location whose partner is the ODU
	 * location. Anything else throws.
	 */
	public final ComponentType getPhysicalComponentType(PhysicalLocation paramPhysicalLocation)
	{
		Preconditions.checkNoNulls(paramPhysicalLocation);
		if (getPhysicalComponents()[0].getPhysicalLocation().equals(paramPhysicalLocation))
			return getPhysicalComponents()[0].getType();
		if (getPhysicalComponents()[1].getPhysicalLocation().equals(paramPhysicalLocation))
			return getPhysicalComponents()[1].getType();
		if ((paramPhysicalLocation.isPair()) && 

			(getPhysicalComponents()[1].getPhysicalLocation().equals(paramPhysicalLocation.getPartner())))
		{
			return getPhysicalComponents()[1].getType();
		}
		throw new IllegalArgumentException("Unknown location " + paramPhysicalLocation);
	}

	private static void addSlots(List paramList, PhysicalComponent paramPhysicalComponent1, PhysicalComponent paramPhysicalComponent2)
	{
		paramList.add(paramPhysicalComponent1.getPhysicalLocation());
		paramList.add(paramPhysicalComponent2.getPhysicalLocation());
	}

	protected final void onPrepareService() {
		// Listening starts before the base prepare and stops before the base cancel.
		((ValidatableModel) this._linkDetailsModel).addModelChangeListener(this);
		super.onPrepareService();
	}

	protected final void onCancelService() {
		((ValidatableModel) this._linkDetailsModel).removeModelChangeListener(this);
		super.onCancelService();
	}

	public final void modelChanged(AttributedEvent paramModelEvent) {
		notifyModelChangeListeners();
	}

	/**
	 * Equality, hashing and ordering all go through DetectedUnitsPanel, so change them together.
	 */
	public final boolean equals(Object paramObject) {
		return DetectedUnitsPanel.isSameItem(this, paramObject);
	}

	public final int hashCode() {
		return DetectedUnitsPanel.hashItem(this);
	}

	public final int compareTo(Object paramObject) {
		return DetectedUnitsPanel.compareByLocation(this, paramObject);
	}

	/**
	 * The link's location is the RAC's location.
	 */
	public final NodeWrapper getLocation() {
		return getPhysicalComponents()[0].getPhysicalLocation();
	}

	public final String toString() {
		return super.toString() + ' ' + getType() + ' ' + getID() + ' ' + getLocation();
	}

	/**
	 * Type C gives two names, first side then second; other types give one.
	 */
	public final Accessor[] getOduPartNames() {
		PhysicalLocation localPhysicalLocation = getPhysicalComponents()[1].getPhysicalLocation();
		if (this._type.isSingleCardTypeC()) {
			return new Accessor[] { getPartName(localPhysicalLocation.withSide(Side.FIRST)), getPartName(localPhysicalLocation.withSide(Side.SECOND)) };
		}

		return new Accessor[] { getPartName(localPhysicalLocation) };
	}

	public final Accessor[] getOduStatuses()
	{
		PhysicalLocation localPhysicalLocation = getPhysicalComponents()[1].getPhysicalLocation();
		if (this._type.isSingleCardTypeC()) {
			return new Accessor[] { safeGetModuleStatus(localPhysicalLocation.withSide(Side.FIRST)), safeGetModuleStatus(localPhysicalLocation.withSide(Side.SECOND)) };
		}

		return new Accessor[] { safeGetModuleStatus(localPhysicalLocation) };
	}

	public final Accessor getRequiredOdus() {
		return this._requiredOdus;
	}

	/**
	 * A missing part description yields a constant UNKNOWN status instead of null.
	 */
	private Accessor safeGetModuleStatus(PhysicalLocation paramPhysicalLocation)
	{
		PartDescription localPartDescription = getPartDescription(paramPhysicalLocation);
		if (localPartDescription == null) {
			return new ConstantValue(StatusType.UNKNOWN);
		}
		return localPartDescription.getStatus();
	}
}

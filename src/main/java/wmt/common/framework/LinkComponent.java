/*
 * Represents a link built from two physical components: a rac at index 0 and an odu at index 1 of
 * the array passed to the base class, an order every accessor here relies on. The constructor
 * checks their types, keeps the rac's type and required odus, and gets the link details and dual
 * protection models, registering both as service dependencies. Changes to the monitored dual
 * protection model, and to link details while the service is prepared, are passed on through
 * notifyModelChangeListeners. For single-card type C links the odu location is split into FIRST
 * and SECOND sides for availability, part names and statuses.
 */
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

public final class LinkComponent extends LogicalConnectableComponent implements OduInfoProvider {
	private final ServiceHost _linkDetailsModel;
	private final String _destinationDescription;
	private ComponentType _type;
	private Accessor _requiredOdus;
	private ContextFilter _dualProtection;
	private final Scope _scope;

	/**
	 * Address and destinationDescription must not be null; rac must be a radio access card and odu
	 * an OUTDOOR_UNIT, or IllegalArgumentException is thrown after the base constructor has
	 * already run.
	 */
	public LinkComponent(String name, AddressBearing address, PhysicalComponent rac, PhysicalComponent odu, String destinationDescription, OperationFactory2 factory, ModelProvider parent, Scope scope)
	{
		super(name, address, new PhysicalComponent[] { rac, odu }, factory, parent, scope);

		this._scope = scope;

		Preconditions.checkNoNulls(address, destinationDescription);
		checkComponents(rac, odu);
		this._destinationDescription = destinationDescription;
		this._type = rac.getType();
		this._requiredOdus = rac.getRequiredOdus();
		this._linkDetailsModel = ((ServiceHost)getModel(ComponentKind.LINK_DETAILS, ColorKey.SECONDARY, true));
		this._dualProtection = ((ContextFilter)getModel(ComponentKind.DUAL_PROTECTION, ColorKey.PRIMARY, true));
		// Dual protection is both a dependency and a monitored model, whereas link details is only
		// listened to between onPrepareService and onCancelService.
		addServiceDependencies((ServiceHost) this._dualProtection);
		addMonitoredModel((ValidatableModel) this._dualProtection);

		assert this._linkDetailsModel != null;
		addServiceDependencies(this._linkDetailsModel, true);
	}

	protected final void onMonitoredModelChange(AttributedEvent event) {
		notifyModelChangeListeners();
	}

	private static void checkComponents(PhysicalComponent rac, PhysicalComponent odu)
	{
		if ((rac == null) || (odu == null))
			throw new IllegalArgumentException("rac and odu components must be set");
		if (!rac.getType().isRadioAccessCard())
			throw new IllegalArgumentException("RAC component is not a RAC (" + rac + ")");
		if (odu.getType() != ComponentType.OUTDOOR_UNIT)
			throw new IllegalArgumentException("ODU component is not a ODU (" + odu + ")");
	}

	/**
	 * Only single-card type C links look at the two odu sides; every other type uses the base
	 * details.
	 */
	public final AvailabilityDetails getAvailabilityDetails()
	{
		if (this._type.isSingleCardTypeC()) {
			PhysicalLocation location = getPrimaryPhysicalLocation();
			PhysicalLocation firstSide = location.withSide(Side.FIRST);
			PhysicalLocation secondSide = location.withSide(Side.SECOND);
			boolean hasFirstSide = getPhysicalComponentsModel().contains(firstSide);
			boolean hasSecondSide = getPhysicalComponentsModel().contains(secondSide);

			if ((hasFirstSide) && (hasSecondSide))
			{
				return super.getAvailabilityDetails();
			}if (hasFirstSide) {
				// With only the FIRST side present and dual odu protection set, the SECOND side's
				// availability is shown, labelled "ODU 2: ".
				if (!isDualOduProtection()) {
					return super.getAvailabilityDetails();
				}
				AvailabilityDetails secondDetails = getPhysicalComponentsModel().getAvailability(secondSide);

				return new AvailabilityInfo(secondDetails.getIcon(), "ODU 2: " + secondDetails.getText());
			}
			// Neither side present under dual protection: both texts are joined, e.g. "ODU 1: x
			// and ODU 2: y", with the FIRST side's icon.
			if ((!hasSecondSide) && (isDualOduProtection())) {
				AvailabilityDetails firstDetails = getPhysicalComponentsModel().getAvailability(firstSide);

				AvailabilityDetails secondDetails = getPhysicalComponentsModel().getAvailability(secondSide);

				return new AvailabilityInfo(firstDetails.getIcon(), "ODU 1: " + firstDetails.getText() + " and " + "ODU 2: " + secondDetails.getText());
			}

			// Remaining cases, the SECOND side alone or no side without dual protection, report
			// the FIRST side labelled "ODU 1: ".
			AvailabilityDetails firstDetails = getPhysicalComponentsModel().getAvailability(firstSide);

			return new AvailabilityInfo(firstDetails.getIcon(), "ODU 1: " + firstDetails.getText());
		}

		return super.getAvailabilityDetails();
	}

	/**
	 * True when the dual protection filter accepts the scope narrowed to the SECOND side.
	 */
	private boolean isDualOduProtection()
	{
		return this._dualProtection.accepts(this._scope.getScope().getScope().forSide(Side.SECOND));
	}

	/**
	 * Falls back to RADIO_ACCESS_CARD when no type is held.
	 */
	public final ComponentType getType() {
		if (this._type == null) {
			return ComponentType.RADIO_ACCESS_CARD;
		}
		return this._type;
	}

	/**
	 * Before the service is ready this gives "Unknown Link " plus the destination; once ready, the
	 * base STANDARD description is used whatever connectionType is passed, followed by a space and
	 * the destination.
	 */
	public final String getDescription(ConnectionType connectionType)
	{
		if (!getServiceState().isReady()) {
			return "Unknown Link " + this._destinationDescription;
		}

		return super.getDescription(ConnectionType.STANDARD) + ' ' + this._destinationDescription;
	}

	public final PhysicalLocation[] getPhysicalLocations() {
		ArrayList locations = new ArrayList();
		addSlots(locations, getRacComponent(), getOduComponent());
		return (PhysicalLocation[])locations.toArray(new PhysicalLocation[locations.size()]);
	}

	private PhysicalComponent getOduComponent()
	{
		return getPhysicalComponents()[1];
	}

	private PhysicalComponent getRacComponent() {
		return getPhysicalComponents()[0];
	}

	/**
	 * Matches the rac location, then the odu location, then, for a paired location, the odu at its
	 * partner; any other location throws IllegalArgumentException.
	 */
	public final ComponentType getPhysicalComponentType(PhysicalLocation location)
	{
		Preconditions.checkNoNulls(location);
		if (getPhysicalComponents()[0].getPhysicalLocation().equals(location))
			return getPhysicalComponents()[0].getType();
		if (getPhysicalComponents()[1].getPhysicalLocation().equals(location))
			return getPhysicalComponents()[1].getType();
		if ((location.isPair()) && 

			(getPhysicalComponents()[1].getPhysicalLocation().equals(location.getPartner())))
		{
			return getPhysicalComponents()[1].getType();
		}
		throw new IllegalArgumentException("Unknown location " + location);
	}

	private static void addSlots(List list, PhysicalComponent rac, PhysicalComponent odu)
	{
		list.add(rac.getPhysicalLocation());
		list.add(odu.getPhysicalLocation());
	}

	/**
	 * Link details listening follows the service lifecycle: added before the base preparation,
	 * removed before the base cancel.
	 */
	protected final void onPrepareService() {
		((ValidatableModel) this._linkDetailsModel).addModelChangeListener(this);
		super.onPrepareService();
	}

	protected final void onCancelService() {
		((ValidatableModel) this._linkDetailsModel).removeModelChangeListener(this);
		super.onCancelService();
	}

	public final void modelChanged(AttributedEvent event) {
		notifyModelChangeListeners();
	}

	/**
	 * equals, hashCode and compareTo all delegate to DetectedUnitsPanel helpers, which must keep
	 * equals and hashCode consistent.
	 */
	public final boolean equals(Object other) {
		return DetectedUnitsPanel.isSameItem(this, other);
	}

	public final int hashCode() {
		return DetectedUnitsPanel.hashItem(this);
	}

	public final int compareTo(Object other) {
		return DetectedUnitsPanel.compareByLocation(this, other);
	}

	/**
	 * The link is located at its rac's slot, not its odu's.
	 */
	public final NodeWrapper getLocation() {
		return getPhysicalComponents()[0].getPhysicalLocation();
	}

	public final String toString() {
		return super.toString() + ' ' + getType() + ' ' + getID() + ' ' + getLocation();
	}

	/**
	 * Type C links yield two entries, FIRST side then SECOND; others yield one for the odu
	 * location itself, as getOduStatuses does too.
	 */
	public final Accessor[] getOduPartNames() {
		PhysicalLocation location = getPhysicalComponents()[1].getPhysicalLocation();
		if (this._type.isSingleCardTypeC()) {
			return new Accessor[] { getPartName(location.withSide(Side.FIRST)), getPartName(location.withSide(Side.SECOND)) };
		}

		return new Accessor[] { getPartName(location) };
	}

	public final Accessor[] getOduStatuses()
	{
		PhysicalLocation location = getPhysicalComponents()[1].getPhysicalLocation();
		if (this._type.isSingleCardTypeC()) {
			return new Accessor[] { safeGetModuleStatus(location.withSide(Side.FIRST)), safeGetModuleStatus(location.withSide(Side.SECOND)) };
		}

		return new Accessor[] { safeGetModuleStatus(location) };
	}

	public final Accessor getRequiredOdus() {
		return this._requiredOdus;
	}

	/**
	 * Gives a constant UNKNOWN status instead of failing when no part description exists for the
	 * location.
	 */
	private Accessor safeGetModuleStatus(PhysicalLocation location)
	{
		PartDescription description = getPartDescription(location);
		if (description == null) {
			return new ConstantValue(StatusType.UNKNOWN);
		}
		return description.getStatus();
	}
}

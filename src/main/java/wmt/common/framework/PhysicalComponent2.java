/*
 * Holds one physical component's type, description, location, event OID range and loadability, and
 * derives accessors for required ODUs, protection state and a removal diagnostic from them. The
 * shorter constructor passes the type's OID range and event-support flag, with a Scope rooted at
 * the location's path, to the full constructor. The full constructor creates the protection
 * filters before computing required ODUs, because that step reads them. It then fetches a removal
 * diagnostic only for protectable cards that are not on a cross box backplane. Equality and hash
 * use the five identifying fields; ordering uses location alone.
 */
package wmt.common.framework;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.CircuitNode;
import unnamed.CompositeValue;
import unnamed.ConstantValue;
import unnamed.HierarchyNode;
import unnamed.VersionNumber;
import unnamed.Owner;
import unnamed.Preconditions;
import unnamed.ProtectionFilters;
import unnamed.RemovalDiagnostic;
import unnamed.Scope;
import unnamed.ValueHolder7;

/**
 * Encapsulates the information held for each physical component.
 */
public final class PhysicalComponent2 implements PhysicalComponent {

    private final ComponentType _type;

    private final String _description;

    private final PhysicalLocation _location;

    private final EventOidRange _eventOIDRange;

    private final boolean _isLoadable;

    /**
     * Null when the card cannot be disabled for removal, or when the fetched context is not a
     * CircuitNode.
     */
    private final RemovalDiagnostic _removalDiagnositic;

    private final Accessor _requiredOdus;

    /**
     * Built from the persistence scope; its primary filter feeds getIsProtected and, for single
     * type C cards, the required ODU count.
     */
    private ProtectionFilters _dualOduProtectionFlag;

    public PhysicalComponent2(ComponentType aType, String aDescription, Owner aManager, PhysicalLocation aSubnetLocation)
    {
        this(aType, aDescription, aSubnetLocation, aType.getEventOidRange(), aType
                .isEventSupported(), new Scope(aManager, new HierarchyNode(ComponentContext.of(aSubnetLocation.getPath()))));
    }

    public PhysicalComponent2(ComponentType aType, String aDescription, PhysicalLocation aSubnetLocation,
            EventOidRange aEventOIDRange, boolean aIsLoadable, Scope aPersistenceProvider)
    {
        // Type, description, location and OID range must be non-null; later code dereferences type
        // and location without further checks.
        Preconditions.checkNoNulls(aType, aDescription, aSubnetLocation, aEventOIDRange);
        this._type = aType;
        this._description = aDescription;
        this._location = aSubnetLocation;
        this._isLoadable = aIsLoadable;
        this._eventOIDRange = aEventOIDRange;
        // Must run before setRequiredOdus, which calls getPrimaryFilter on this field for single
        // type C cards; swapping the two lines would dereference a null field.
        this._dualOduProtectionFlag = new ProtectionFilters(aPersistenceProvider);
        this._requiredOdus = setRequiredOdus();

        if (canBeDisabledForRemoval()) {

            // Looks up the removal diagnostic attribute through the persistence scope; any result
            // that is not a CircuitNode, including null, leaves the diagnostic null.
            Accessor context = aPersistenceProvider.fetchChecked(Attributes2.REMOVAL_DIAGNOSTIC, new VersionNumber(0), 5000);
            if (!(context instanceof CircuitNode)) {
                this._removalDiagnositic = null;
                // Returning early leaves no final field unassigned, because every other field was
                // set above.
                return;
            }

            this._removalDiagnositic = RemovalDiagnostic.from((CircuitNode) context);
        } else {
            this._removalDiagnositic = null;
        }
    }

    /**
     * Picks the required ODU accessor from the type. A radio access card that is also a single
     * type C card gets a composite of the primary protection filter and a RequiredOdusCalculator
     * over this component. Other radio access cards get constant one, and every other card gets
     * constant zero. For example, a non-radio card yields ConstantValue.ZERO whatever its type C
     * flag.
     */
    private Accessor setRequiredOdus() {
        if (_type.isRadioAccessCard()) {
            if (_type.isSingleCardTypeC()) {
                return new CompositeValue(_dualOduProtectionFlag.getPrimaryFilter(), new RequiredOdusCalculator(this));
            } else {
                return ConstantValue.ONE;
            }
        } else {
            return ConstantValue.ZERO;
        }
    }

    public final ComponentType getType() {
        return _type;
    }

    public final String getDescription() {
        return _description;
    }

    public final PhysicalLocation getPhysicalLocation() {
        return _location;
    }

    public final boolean isLoadable() {
        return _isLoadable;
    }

    /**
     * Compares only the five identifying fields; the removal diagnostic, protection filters and
     * required ODUs are derived from them and are left out, matching hashCode.
     */
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof PhysicalComponent2)) { return false; }

        final PhysicalComponent2 physicalComponentImpl = (PhysicalComponent2) o;

        if (_isLoadable != physicalComponentImpl._isLoadable) { return false; }
        if (_description != null ? !_description.equals(physicalComponentImpl._description)
                : physicalComponentImpl._description != null) { return false; }
        if (_eventOIDRange != null ? !_eventOIDRange.equals(physicalComponentImpl._eventOIDRange)
                : physicalComponentImpl._eventOIDRange != null) { return false; }
        if (_location != null ? !_location.equals(physicalComponentImpl._location)
                : physicalComponentImpl._location != null) { return false; }
        if (_type != null ? !_type.equals(physicalComponentImpl._type) : physicalComponentImpl._type != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the same five fields as equals with multiplier 29, so equal components always hash
     * equally.
     */
    public final int hashCode() {
        int result;
        result = (_type != null ? _type.hashCode() : 0);
        result = 29 * result + (_description != null ? _description.hashCode() : 0);
        result = 29 * result + (_location != null ? _location.hashCode() : 0);
        result = 29 * result + (_eventOIDRange != null ? _eventOIDRange.hashCode() : 0);
        result = 29 * result + (_isLoadable ? 1 : 0);
        return result;
    }

    /**
     * Orders by location only, so two components at the same location compare as 0 even when
     * equals is false; any argument that is not a PhysicalComponent2 sorts before this one.
     */
    public final int compareTo(Object o) {
        if (!(o instanceof PhysicalComponent2)) { return 1; }
        PhysicalComponent2 that = (PhysicalComponent2) o;
        return _location.compareTo(that._location);
    }

    public final String toString() {
        // Prints hashCode instead of the identity hash, so equal components show the same prefix.
        return new StringBuffer()
                .append("PhysicalComponent@")
                .append(hashCode())
                .append("[")
                .append(_type)
                .append(";")
                .append(_description)
                .append(";")
                .append(_location)
                .append("]")
                .toString();
    }

    /**
     * A protectable card that is not located on a cross box backplane can be
     * disabled for removal.
     */
    private boolean canBeDisabledForRemoval() {
        // A protectable card on a cross box backplane yields false, so its constructor skips the
        // diagnostic fetch.
        return !_location.getBackplane().isCrossBox() && _type.isProtectable();
    }

    public final ValueHolder7 getDisableForRemovalDiagnositic() {
        return _removalDiagnositic;
    }

    public final Accessor getRequiredOdus() {
        return _requiredOdus;
    }

    /**
     * Only single type C cards expose the live primary filter; every other card reports constant
     * false, matching the branch in setRequiredOdus.
     */
    public final Accessor getIsProtected() {
        if (_type.isSingleCardTypeC()) {
            return _dualOduProtectionFlag.getPrimaryFilter();
        } else {
            return ConstantValue.FALSE;
        }
    }

}

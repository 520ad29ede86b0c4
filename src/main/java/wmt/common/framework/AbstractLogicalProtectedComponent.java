/*
 * Combines a primary and an optional secondary CompositeComponent into one logical component. Most
 * queries go to the primary, fall back to the secondary, or use both children with their results
 * merged, intersected or concatenated. A DelegatingModelProvider pool supplies its models and
 * location. The constructor builds that pool at an unknown location, and setPrimary and then
 * setSecondary each replace it with a pool at the new location. Each replacement registers the
 * SELF/PRIMARY/SECONDARY alternate providers, the change relay and any owned listener again.
 * Having a secondary is what makes it protected, and protection options come from a pairing-rules
 * model and the parent's protection type.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import unnamed.Accessor;
import unnamed.ChannelModel;
import unnamed.ColorKey;
import unnamed.ComponentIdentity;
import unnamed.ContextNameModel;
import unnamed.DelegatingModelProvider;
import unnamed.ModelProvider;
import unnamed.ComponentKind;
import unnamed.OperationFactory2;
import unnamed.Preconditions;
import unnamed.Scope;

public abstract class AbstractLogicalProtectedComponent extends ServiceComponentBase
        implements NsmMarker {
    /**
     * Placeholder location given to the model pool built in the constructor, used until a primary
     * supplies a real one.
     */
    private static final StringIdentifier UNKNOWN_LOCATION = new StringIdentifier("unknown");
    
    private String UNKNOWN_LINK_DESCRIPTION;
    private String UNKNOWN_PROTECTION_DESCRIPTION;
    private CompositeComponent _primaryComponent = null;
    private CompositeComponent _secondaryComponent = null;
    private ChannelModel _protectionModel;
    private final ResettableService _linkSynchronizer;
    /**
     * Tree node wrapping this component; it, not this object, is what the pairing-rules model is
     * asked about in isProtectionPossible and getPossibleProtectionTypes.
     */
    private ProtectedServiceTreeNode _protectable = new ProtectedServiceTreeNode(this);
    private final OperationFactory2 _modelBuilderFactory;
    private final AddressBearing _ipAddressSource;

    ProtectionQuery _protectionPairingRulesModel;
    private final ModelProvider _alternateModelProvider;
    private ProtectableAdapter _primaryProtectable;
    private ProtectableAdapter _secondaryProtectable;
    private UpdateListener _ownedModelChangeListener;
    /**
     * Replaced wholesale by setPrimary and setSecondary, so anything registered on it must be
     * registered again after each replacement.
     */
    private DelegatingModelProvider _modelPool;
    /**
     * Set only by setSecondary; while null, getScope returns the constructor's scope unchanged.
     */
    private NodeWrapper _location = null;
    private final String _id;
    private final NameResolver _namingModel;
    private final Scope _scope;
    /**
     * Set by setParent; whether it exists and its protection type decide isCustomNameAllowed and
     * the unprotected branches of getPossibleProtectionTypes.
     */
    private ConfigurableComponent _parent; 

    public AbstractLogicalProtectedComponent(final String identifier,
                                             final AddressBearing addressSource,
                                             final OperationFactory2 modelBuilderFactory,
                                             final ModelProvider alternateModelProvider,
                                             final Scope scope) {
        super(new ComponentId(identifier));
        Preconditions.checkNoNulls(addressSource, modelBuilderFactory, alternateModelProvider);
        _scope = scope;
        _id = identifier;
        _ipAddressSource = addressSource;
        _modelBuilderFactory = modelBuilderFactory;
        _alternateModelProvider = alternateModelProvider;
        // The pool must exist before the getModel calls below, which assert it is non-null and
        // read from it.
        _modelPool = new DelegatingModelProvider(this,
                                                 _ipAddressSource,
                                                 _modelBuilderFactory,
                                                 UNKNOWN_LOCATION,
                                                 _alternateModelProvider);
        // Registering this component under SELF lets the pool fall back to it as a model provider.
        _modelPool.addAlternateModelProvider(ColorKey.SELF, this);
        _modelPool.addModelChangeListener(
            new ModelRelay(this));
        // Each getModel call passes create=true, so the pool is asked to build the model if it has
        // none yet.
        _protectionModel = (ChannelModel) getModel(ComponentKind.PROTECTION_MODEL,
                                                   ColorKey.DEFAULT, true);
        _linkSynchronizer = (ResettableService) getModel(ComponentKind.LINK_SYNCHRONIZER,
                                                         ColorKey.SELF, true);
        _protectionPairingRulesModel = (ProtectionQuery) getModel(ComponentKind.PAIRING_RULES,
                                                                         ColorKey.DEFAULT, true);
        _namingModel = (NameResolver) getModel(ComponentKind.NAMING,
                                               ColorKey.DEFAULT, true);
        setAlwaysAvailable();
        addServiceDependencies(_protectionModel, true);
        addServiceDependencies(_linkSynchronizer);
        addServiceDependencies(_namingModel, true);
        addMonitoredModel(_namingModel);
    }

    public final Accessor getIsProtected() {
        return _primaryComponent.getIsProtected();
    }

    public final Scope getScope() {
        // Once setSecondary has supplied a location, the scope is based on that location's name.
        if (_location != null) {
            return _scope.withBaseScope(
                ComponentContext.of(_location.getName()));
        }
        else {
            return _scope;
        }
    }

    public void setPrimary(final CompositeComponent primary) {
        primary.setParent(this);
        Preconditions.checkNoNulls(primary);
        // Only one primary may be set; with assertions enabled a second call fails here.
        assert (_primaryComponent == null);
        _primaryComponent = primary;
        _primaryProtectable = new ProtectableAdapter(this, this, _primaryComponent);
        addProtectionDomainToChild(_primaryComponent);        
        // A new pool at the primary's location replaces the constructor's one, so SELF and the
        // change relay are registered again on it and PRIMARY is added.
        _modelPool = new DelegatingModelProvider(this, 
                                                 _ipAddressSource, 
                                                 _modelBuilderFactory,
                                                 _primaryComponent.getLocation(),
                                                 _alternateModelProvider);
        _modelPool.addAlternateModelProvider(ColorKey.SELF, this);
        _modelPool.addAlternateModelProvider(ColorKey.PRIMARY, _primaryComponent);
        _modelPool.addModelChangeListener(
            new ModelRelay(this));
        
        _modelPool.setLocation(_primaryComponent.getLocation());
        addServiceDependencies(_primaryComponent, true);
        addMonitoredModel(_primaryComponent, false);
        _linkSynchronizer.reset();
        // Re-applied because the freshly built pool does not carry the owned listener added to the
        // previous one.
        applyOwnedModelChangeListener();
    }

    public void setSecondary(final NodeWrapper location,
                             final CompositeComponent secondary) {
        secondary.setParent(this);
        Preconditions.checkNoNulls(location, secondary);
        // Expects setPrimary to have run first: PRIMARY is registered from _primaryComponent
        // below, and applyOwnedModelChangeListener dereferences it.
        assert (_secondaryComponent == null);
        _secondaryComponent = secondary;
        _secondaryProtectable = new ProtectableAdapter(this, this, _secondaryComponent);
        addProtectionDomainToChild(_secondaryComponent);
        // This location, not the secondary's own, becomes the pool's location and so the base for
        // getScope, custom names and getProtectionType.
        _location = location;
        _modelPool = new DelegatingModelProvider(this, 
                                                 _ipAddressSource, 
                                                 _modelBuilderFactory,
                                                 _location,
                                                 _alternateModelProvider);
        _modelPool.setLocation(_location);
        _modelPool.addAlternateModelProvider(ColorKey.SELF, this);
        _modelPool.addAlternateModelProvider(ColorKey.PRIMARY, _primaryComponent);
        _modelPool.addAlternateModelProvider(ColorKey.SECONDARY, _secondaryComponent);
        _modelPool.addModelChangeListener(new ModelRelay(this));
        addServiceDependencies(_secondaryComponent, true);
        addMonitoredModel(_secondaryComponent, false);
        _linkSynchronizer.reset();
        applyOwnedModelChangeListener();
    }

    /**
     * The name is stored in the naming model under the pool's current location, which moves each
     * time setPrimary or setSecondary rebuilds the pool.
     */
    public final void setCustomName(final String name) {
        _namingModel.setName(
            ComponentContext.of(_modelPool.getLocation()),
            name);
    }

    /**
     * Children that implement NsmMarker are skipped; any other child gets this component as its
     * SELF fallback provider.
     */
    private void addProtectionDomainToChild(ConfigurableComponent component) {
        if (!(component instanceof NsmMarker)) {
            component.addAlternateModelProvider(ColorKey.SELF, this);
        }
        
    }

    /**
     * Any change reported here is re-announced to this component's own listeners; the event itself
     * is not passed on.
     */
    public final void modelChanged(final AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public final ComponentType getPhysicalComponentType(
        final PhysicalLocation location) {
        // The primary is asked first; if it rejects the location with IllegalArgumentException,
        // the secondary answers when protected, otherwise a new IllegalArgumentException without a
        // message is thrown.
        try {
            return _primaryComponent
                .getPhysicalComponentType(location);
        } catch (IllegalArgumentException e) {
            if (!isProtected()) {
                throw new IllegalArgumentException();
            } else {
                return _secondaryComponent
                    .getPhysicalComponentType(location);
            }
        }
    }

    /**
     * Returns the child whose location name equals name and whose type is the same object as type
     * (compared with ==), checking the primary first; null if neither matches.
     */
    public ConfigurableComponent getMatchingSubComponent(final String name,
                                                         final ComponentType type) {
        if (_primaryComponent.getLocation().getName().equals(name)
            && type == _primaryComponent.getType()) {
            return _primaryComponent;
        } else if (isProtected()
                   && _secondaryComponent.getLocation().getName().equals(name)
                   && type == _secondaryComponent.getType()) {
            return _secondaryComponent;
        } else {
            return null;
        }
    }

    public final String getID() {
        return _id;
    }

    public final String getCustomName() {
        String name;
        // A name stored for the pool's location wins; when none is stored, the primary's custom
        // name is returned.
        if ((name =
             _namingModel.getName(
                ComponentContext.of(
                    _modelPool.getLocation())))
            != null) {
            return name;
        }
        return _primaryComponent.getCustomName();
    }

    /**
     * Allowed when there is no parent, or when the parent's protection type is a ring protection.
     */
    public final boolean isCustomNameAllowed() {
        if(_parent != null && !_parent.getProtectionType().isRingProtection()) {
            return false;
        }
        return true;
    }

    public final String getDescription(final ConnectionType connectionType) {
        final int infoSource = getInformationSource();
        switch (infoSource) {
        // Sources 1 and 2 build the same text, e.g. a port count of 4 gives "4x", then
        // getConnectionType(), a space and the type name; getConnectionType picks primary or
        // secondary by the same source.
        case 1:
            return new StringBuffer().append(
                getConnectionPortCount(connectionType)).append(
                "x").append(
                getConnectionType()).append(" ").append(
                getType().getName()).toString();
        case 2:
            return new StringBuffer().append(
                getConnectionPortCount(connectionType)).append(
                "x").append(
                getConnectionType()).append(" ").append(
                getType().getName()).toString();
        // No child is available: the fallback text depends only on whether a secondary has been
        // set.
        case 0:
            if (isProtected()) {
                return getUnknownProtectedDescription();
            } else {
                return getUnknownUnprotectedDescription();
            }
        // Assertions flag any other source value; without them the protected fallback text is
        // returned.
        default:
            assert (false) : new StringBuffer().append(
                "Unknown info source: ").append(
                infoSource).toString();
            return getUnknownProtectedDescription();
        }
    }

    public final boolean isMismatch() {
        return false;
    }

    /**
     * Subclasses may override these fallback texts used when neither child is available.
     */
    protected String getUnknownProtectedDescription() {
        return "Unknown Protected Link";
    }

    protected String getUnknownUnprotectedDescription() {
        return "Unknown Link";
    }

    public abstract ComponentType getType();

    public final PhysicalLocation[] getPhysicalLocations() {
        final List list = new ArrayList();
        // Order is kept: the primary's locations first, then the secondary's.
        list.addAll(
            Arrays.asList(
                _primaryComponent.getPhysicalLocations()));
        if (isProtected()) {
            list.addAll(
                Arrays.asList(
                    _secondaryComponent.getPhysicalLocations()));
        }
        return (PhysicalLocation[]) list.toArray(
            new PhysicalLocation[list.size()]);
    }

    public final PhysicalComponent getPhysicalComponent(
        final PhysicalLocation location) {
        PhysicalComponent result =
            _primaryComponent.getPhysicalComponent(location);
        // The secondary is asked only when the primary returns null for the location.
        if (result == null && isProtected()) {
            result =
                _secondaryComponent.getPhysicalComponent(location);
        }
        return result;
    }

    public final ManagerConfig getServiceState() {
        if (!isProtected()) {
            return _primaryComponent.getServiceState();
        } else {
            // When protected, the primary's state is merged with the secondary's.
            return _primaryComponent.getServiceState().merge(
                _secondaryComponent.getServiceState());
        }
    }

    /**
     * The listener is kept in a field so it can be applied again whenever setPrimary or
     * setSecondary rebuild the pool.
     */
    public final void setOwnedModelChangeListener(final UpdateListener listener) {
        _ownedModelChangeListener = listener;
        applyOwnedModelChangeListener();
    }

    private void applyOwnedModelChangeListener() {
        // Nothing is applied until a listener has been set.
        if (_ownedModelChangeListener == null) {
            return;
        }
        _modelPool.addModelChangeListener(_ownedModelChangeListener);
        // With a listener set, a primary must already exist, since it is dereferenced here; the
        // secondary gets it only when present.
        _primaryComponent.setOwnedModelChangeListener(_ownedModelChangeListener);
        if (isProtected()) {
            _secondaryComponent.setOwnedModelChangeListener(_ownedModelChangeListener);
        }
    }

    /**
     * Resets the pool, then each child that is set; the helper skips null children, so this also
     * runs before setSecondary.
     */
    public final void resetServices() {
        _modelPool.reset();
        resetChildComponentServices(_primaryComponent);
        resetChildComponentServices(_secondaryComponent);
    }

    public final boolean containsContext(final ComponentContext context) {
        // True when context is the pool's location context or any set child contains it; unset
        // children are skipped.
        if (context.equals(ComponentContext.of(_modelPool.getLocation()))
            || (_primaryComponent != null && _primaryComponent.containsContext(context))
            || (_secondaryComponent != null && _secondaryComponent.containsContext(context))) {
            return true;
        }
        return false;
    }

    private static void resetChildComponentServices(
        final ConfigurableComponent component) {
        if (component != null) {
            component.resetServices();
        }
    }

    public final ConfigurableComponent getPrimaryComponent() {
        return _primaryComponent;
    }

    public final ConfigurableComponent getSecondaryComponent() {
        return _secondaryComponent;
    }

    public final String getPrimaryID() {
        return _primaryComponent.getID();
    }

    public final String getSecondaryID() {
        return _secondaryComponent.getID();
    }

    public final ProtectionType getProtectionType() {
        // Looked up on the protection model's channel at the pool's current location.
        return _protectionModel.getChannel(
            ComponentContext.of(_modelPool.getLocation())).getProtectionType();
    }

    public boolean equals(final Object that) {
        // Equality, hashing and ordering are all delegated to ComponentIdentity.
        return ComponentIdentity.isEqual(this, that);
    }

    public int hashCode() {
        return ComponentIdentity.hashOf(this);
    }

    public int compareTo(final Object that) {
        return ComponentIdentity.compare(this, that);
    }

    public final ValidatableModel getModel(
        final ComponentKind type,
        final ColorKey color,
        final boolean create) {
        // Guards the pool, which the constructor builds before its first getModel call.
        assert (_modelPool != null);
        return _modelPool.getModel(type, color, create);
    }

    public final List getModels(int direction) {
        // Pool models come first, then the primary's, then the secondary's when protected;
        // direction is passed to each unchanged.
        final List models = new ArrayList();
        models.addAll(_modelPool.getModels(direction));
        models.addAll(_primaryComponent.getModels(direction));
        if (isProtected()) {
            models.addAll(_secondaryComponent.getModels(direction));
        }
        return models;
    }

    public final NodeWrapper getLocation() {
        return _modelPool.getLocation();
    }

    public final Set getCompatibleProfiles() {
        if (!isProtected()) {
            return _primaryComponent.getCompatibleProfiles();
        }
        // A copy is taken so retainAll leaves the primary's set untouched; e.g. {A, B} and {B, C}
        // leave {B}.
        final Set set = new HashSet(_primaryComponent.getCompatibleProfiles());
        set.retainAll(_secondaryComponent.getCompatibleProfiles());
        return set;
    }

    private NodeWrapper getPrimaryLocation() {
        return _primaryComponent.getLocation();
    }

    public final PhysicalLocation getPrimaryPhysicalLocation() {
        // The first of the primary's physical locations, or null with no primary; the primary must
        // report at least one location.
        return (_primaryComponent != null ? _primaryComponent.getPhysicalLocations()[0] : null);
    }

    private NodeWrapper getSecondaryLocation() {
        return _secondaryComponent.getLocation();
    }

    public final PhysicalLocation getSecondaryPhysicalLocation() {
        // The secondary's first physical location, or null when no secondary has been set.
        return (_secondaryComponent != null ? _secondaryComponent.getPhysicalLocations()[0] : null);
    }

    public final SdhMode getConnectionType() {
        // Source 1 reads the primary, 2 the secondary, and 0 or any other value gives UNKNOWN.
        final int state = getInformationSource();
        switch (state) {
        case 1:
            return _primaryComponent.getConnectionType();
        case 2:
            return _secondaryComponent.getConnectionType();
        case 0:
            return SdhMode.UNKNOWN;
        default:
            assert (false) : new StringBuffer().append(
                "Unknown info source: ").append(
                state).toString();
            return SdhMode.UNKNOWN;
        }
    }

    public final SdhMode getWaysideConnectionType() {
        // Picks the child by the same source as getConnectionType, but for the wayside connection.
        final int state = getInformationSource();
        switch (state) {
        case 1:
            return _primaryComponent.getWaysideConnectionType();
        case 2:
            return _secondaryComponent.getWaysideConnectionType();
        case 0:
            return SdhMode.UNKNOWN;
        default:
            assert (false) : new StringBuffer().append(
                "Unknown info source: ").append(
                state).toString();
            return SdhMode.UNKNOWN;
        }
    }

    public ComponentValue getCircuitConnectable(final ConnectionType type) {
        // A new Connectable is built on each call, with a PortCountOffset tied to this component
        // and type.
        return new Connectable(
            type, this,
            new PortCountOffset(this, type));
    }

    final int getConnectionPortCount(final ConnectionType connectionType) {
        // With both children available the smaller count wins, e.g. 8 on the primary and 4 on the
        // secondary give 4.
        if (isPrimaryAvailable() && isSecondaryAvailable()) {
            return Math.min(
                getPrimaryConnectionPortCount(connectionType),
                getSecondaryConnectionPortCount(connectionType));
        }
        // Otherwise the count comes from the child chosen by the information source, or 0 when
        // neither is available.
        final int infoSource = getInformationSource();
        switch (infoSource) {
        case 1:
            return getPrimaryConnectionPortCount(
                connectionType);
        case 2:
            return getSecondaryConnectionPortCount(
                connectionType);
        case 0:
            return 0;
        default:
            assert (false) : new StringBuffer().append(
                "Unknown info source: ").append(
                infoSource).toString();
            return 0;
        }
    }

    public final boolean isPrimaryAvailable() {
        if (_primaryComponent != null
            && _primaryComponent.getServiceState().isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isSecondaryAvailable() {
        if (_secondaryComponent != null
            && _secondaryComponent.getServiceState().isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Protected means only that a secondary has been set, not that it is available.
     */
    public final boolean isProtected() {
        if (_secondaryComponent != null) {
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        // Includes the pool's location, which is UNKNOWN_LOCATION until setPrimary runs.
        return new StringBuffer().append(
            super.toString()).append(
            " ").append(
            getType()).append(
            " ").append(
            _id).append(
            " ").append(
            _modelPool.getLocation()).toString();
    }

    // 1 = primary available, 2 = only secondary available, 0 = neither
    private int getInformationSource() {
        // The primary is preferred whenever it is available, even if the secondary is available
        // too.
        if (isPrimaryAvailable()) {
            return 1;
        } else if (isSecondaryAvailable()) {
            return 2;
        } else {
            return 0;
        }
    }

    protected final int getPrimaryConnectionPortCount(
        final ConnectionType connectionType) {
        // Both port-count helpers ask the child for a circuit connectable and read its port count;
        // the secondary one requires a secondary to be set.
        return _primaryComponent.getCircuitConnectable(connectionType)
            .getPortCount();
    }

    protected final int getSecondaryConnectionPortCount(
        final ConnectionType connectionType) {
        return _secondaryComponent.getCircuitConnectable(
            connectionType).getPortCount();
    }

    protected final void ensureIndexValid(final int index) {
        // Valid indexes run from 0 to getTotalChannelCount() minus one; with 4 channels, both 4
        // and -1 throw.
        if (index >= getTotalChannelCount() || index < 0) {
            throw new IllegalArgumentException(
                new StringBuffer().append("Index ").append(index).append(
                    " not valid.").toString());
        }
    }

    public final boolean isProtectionPossible() {
        // Both protection queries ask the pairing-rules model about _protectable rather than this
        // component directly.
        return _protectionPairingRulesModel.isPossible(_protectable);
    }

    public final ProtectionType[] getPossibleProtectionTypes(
            final ComponentRecord request) {
        return _protectionPairingRulesModel.getPossibleTypes(_protectable, request);
    }

    /** The protections the pairing rules allow between this component and the other one. */
    public final ProtectionType[] getProtectionTypesWith(final ProtectableComponent other) {
        // Anything that is not a ComponentRecord gets an empty array without consulting the rules.
        return other instanceof ComponentRecord ? getPossibleProtectionTypes((ComponentRecord) other) : new ProtectionType[0];
    }

    /**
     * The adapters returned here stay null until setPrimary and setSecondary create them.
     */
    public final ComponentRecord getPrimaryProtectable() {
        return _primaryProtectable;
    }

    public final ComponentRecord getSecondaryProtectable() {
        return _secondaryProtectable;
    }

    public final ComponentRecord getProtectable() {
        return _protectable;
    }
     
    public final ProtectionType[] getPossibleProtectionTypes() {
        if (isProtected()) {
            // A protected pair whose protection type is ring protection or frequency diversity
            // offers nothing.
            if (getProtectionType() == ProtectionType.RING_PROTECTION ||
                    getProtectionType() == ProtectionType.FREQUENCY_DIVERSITY) {
                return new ProtectionType[0];
            }
            // A protected pair that has a parent offers nothing either.
            if (_parent != null) {
                return new ProtectionType[0];
            }

            // Otherwise only the super types that both children also allow.
            return getCommonTypes(
                    new ProtectionType[] {ProtectionType.SUPER_FREQUENCY_DIVERSITY,
                        ProtectionType.SUPER_RING_PROTECTION});
        }
        //!protected
        if (_parent != null 
                && _parent.getProtectionType() != ProtectionType.SUPER_RING_PROTECTION
                && _parent.getProtectionType() != ProtectionType.SUPER_FREQUENCY_DIVERSITY) {
            // Unprotected under a parent whose type is neither super ring protection nor super
            // frequency diversity: nothing is offered.
            return new ProtectionType[0];
        }
        // Under a parent with a super type, only hot standby and space diversity that the children
        // allow.
        if (_parent != null) {
            return getCommonTypes(
                    new ProtectionType[] {ProtectionType.HOT_STANDBY,
                        ProtectionType.SPACE_DIVERSITY});            
        }

        // With no parent the primary's own options are returned unchanged.
        final CompositeComponent primary =
            _primaryComponent;
        return primary.getPossibleProtectionTypes();                
    }
    
    private ProtectionType[] getPossibleProtectionTypesForChild(
            CompositeComponent child,
            final ComponentRecord request) {
        return _protectionPairingRulesModel.getPossibleTypes(child, request);
    }
    
    /**
     * Intersects request with the primary's possible types and, when set, the secondary's; e.g.
     * the two super types against a primary allowing only SUPER_RING_PROTECTION leave just that
     * one. Array order follows the HashSet, not request.
     */
    final ProtectionType[] getCommonTypes(final ProtectionType[] request) {
        Set result = new HashSet();
        result.addAll(Arrays.asList(request));
        result.retainAll(Arrays.asList(_primaryComponent.getPossibleProtectionTypes()));
        if (_secondaryComponent != null) {
            result.retainAll(Arrays.asList(_secondaryComponent.getPossibleProtectionTypes()));
        }        
        return (ProtectionType[]) result.toArray(new ProtectionType[result.size()]);
    }

    public final AvailabilityDetails getAvailabilityDetails() {
        if (!isProtected()) {
            return _primaryComponent.getAvailabilityDetails();
        }
        final AvailabilityDetails primaryDetails = _primaryComponent.getAvailabilityDetails();
        final AvailabilityDetails secondaryDetails = _secondaryComponent.getAvailabilityDetails();
        final boolean havePrimary = primaryDetails != null;
        final boolean haveSecondary = secondaryDetails != null;
        // Null only when neither child has details.
        if (!havePrimary && !haveSecondary) {
            return null;
        }
        // Text reads "<primary id>: <text>, and <secondary id>: <text>", dropping whichever side
        // has no details.
        final StringBuffer text = new StringBuffer();
        if (havePrimary) {
            text.append(getPrimaryID());
            text.append(": ");
            text.append(primaryDetails.getText());
        }
        if (havePrimary && haveSecondary) {
            text.append(", and ");
        }
        if (haveSecondary) {
            text.append(getSecondaryID());
            text.append(": ");
            text.append(secondaryDetails.getText());
        }
        // The icon is the primary's when it has details, otherwise the secondary's.
        final Icon icon = havePrimary ? primaryDetails.getIcon() : secondaryDetails.getIcon();
        return new AvailabilityInfo(icon, text.toString());
    }

    public final boolean isAlarmStatusAvailble() {
        assert(false) : "this should not be called for Protected Components";
        return false;
    }

    public final boolean isComponentAvailable() {
        // When protected, the component counts as available if either child is available.
        if (!isProtected()) {
            return _primaryComponent.isComponentAvailable();
        } else if (!_primaryComponent.isComponentAvailable()
                   && !_secondaryComponent.isComponentAvailable()) {
            return false;
        }
        return true;

    }

    public final boolean isComponentChecking() {
        // When protected, the component counts as checking if either child is checking.
        if (!isProtected()) {
            return _primaryComponent.isComponentChecking();
        } else if (!_primaryComponent.isComponentChecking()
                   && !_secondaryComponent.isComponentChecking()) {
            return false;
        }
        return true;

    }

    protected void onMonitoredModelChange(final AttributedEvent event) {
        // The two checks are independent, so one event can trigger both: a match on the pool's
        // location forwards the event itself, while a child source only signals a change.
        if (ContextNameModel.matchesContext(
            event,
            _modelPool.getLocation())) {
            notifyModelChangeListenersNewSource(event);
        }
        if (event.getSource() != null
            && (event.getSource() == _primaryComponent || event.getSource() == _secondaryComponent)) {
            notifyModelChangeListeners();
        }

    }

    public final Accessor getPartName() {
        return null;
    }

    public final ConfigurableComponent[] getChildren() {
        // One element until a secondary is set, then primary followed by secondary.
        if (_secondaryComponent == null) {
            return new ConfigurableComponent[] {_primaryComponent};
        }
        return new ConfigurableComponent[] {_primaryComponent, _secondaryComponent};
    }

    public final void addAlternateModelProvider(
        final ColorKey key,
        final ModelProvider provider) {
        // Registers on the current pool only; a later setPrimary or setSecondary builds a new pool
        // without this provider.
        _modelPool.addAlternateModelProvider(key, provider);
    }

    public final void clearAlternateModelProviders() {
        _modelPool.clearAlternateModelProviders();
    }

    public final void setParent(final ConfigurableComponent parent) {
        // The parent feeds isCustomNameAllowed and getPossibleProtectionTypes.
        _parent = parent;
    }

    public final ConfigurableComponent getParent() {
        return _parent;
    }
}

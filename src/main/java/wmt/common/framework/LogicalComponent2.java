/*
 * Models a logical component built over one or more physical components, treating the first
 * physical in the array as the primary throughout. The constructor first builds a ComponentCore
 * for the primary location. It then resolves, registers and attaches the location status model,
 * the shared sensor model index, the configuration store and an optional auxiliary model.
 * Lifecycle, lookup and listener calls are forwarded to that core. Status queries read the status
 * model at the primary location, configuration values are keyed by the primary location's key, and
 * metadata comes from the sensor model index.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.AuxiliaryModel;
import unnamed.BindOptions;
import unnamed.BindScope;
import unnamed.Preconditions;
import unnamed.ComponentCore;
import unnamed.ComponentKey;
import unnamed.ComponentRegistry;
import unnamed.EventFilters;
import unnamed.UnitDescriptor;
import wmt.common.sensormodels.SensorModelIndex;

public class LogicalComponent2
extends LifecycleComponent
implements ManagedComponent, PortNode {

    /**
     * The abstract component corresponding to this logical component.
     */
    private final ComponentCore container;

    /**
     * Assigned only in the constructor; every status query here, including isAvailable, isEnabled,
     * isActive, isReadOnly, getOwner and populateState, reads it at the primary location.
     */
    private LocationStatusModel status;
    
    /**
     * Shared index searched by location in lookupMeta and lookupMetaEntry; getMeta uses it for the
     * primary location.
     */
    private final SensorModelIndex sensorModels;
    
    /**
     * The physical components mapped to this logical component.
     */
    private Physical[] physicals;
    
    /**
     * The persistent configuration for this service.
     */
    private final ConfigStore config;
    
    /**
     * An optional auxiliary model; null when none is available.
     */
    private final AuxiliaryModel extra;
    
    /**
     * A stable name for this component.
     */
    private final String name;
    
    /**
     * The designated parent for this component.
     */
    private PortNode parent;

    /**
     * Wraps the single physical in a one-element array, so that physical becomes the primary.
     */
    public LogicalComponent2(final String name, 
            final ZonedDate spec, final Physical physical,
            final ComponentRegistry registry, final BindOptions options) {
        
        this(name, spec, new Physical[] { physical }, registry, options);
    }
    
    /**
     * The array must hold at least one element because element 0 supplies the core's location; an
     * empty array throws ArrayIndexOutOfBoundsException when the core is built. The array is
     * stored as passed, not copied, so later changes by the caller show through.
     */
    public LogicalComponent2(final String name, 
            final ZonedDate spec, final Physical[] physicals2,
            final ComponentRegistry registry, final BindOptions options) {
        super(new NamedContext(name));
        
        Preconditions.checkNoNulls(new Object[] { name, spec, physicals2, registry, options });
        
        this.name = name;
        this.physicals = physicals2;
        
        // Runs while container is still unassigned, before the core exists.
        initState();

        // The core must exist before the lookups below, because resolveComponent forwards to it;
        // it is keyed to the primary physical's location and gets a ContainerListener for this
        // component first.
        this.container = new ComponentCore(this, spec, registry, 
                physicals2[0].getLocation(), options);
        this.container.addListener(new ContainerListener(this));
        
        // Resolve context references
        status = (LocationStatusModel) resolveComponent(ComponentKey.LOCATION_STATUS, 
                BindScope.SELF, true);
        // The status model is registered without a flag and attached with false, while the config
        // store and auxiliary model are registered with true and attached with the one-argument
        // form.
        register((ViewBase) status);
        attach((ViewBase) status, false);
        
        sensorModels = (SensorModelIndex) resolveComponent(ComponentKey.SENSOR_MODELS, 
                BindScope.SHARED, true);
        // The shared sensor index is registered but not attached.
        register((ViewBase) sensorModels, true);
        
        config = (ConfigStore) resolveComponent(ComponentKey.CONFIG, 
                BindScope.SELF, true);
        register((ViewBase) config, true);
        attach((ViewBase) config);
        
        extra = (AuxiliaryModel) resolveComponent(ComponentKey.AUXILIARY, 
                BindScope.SHARED, true);
        // Only the auxiliary model is null-checked; when it is absent it is neither registered nor
        // attached, and extra stays null.
        if (extra != null) {
            register((ViewBase) extra, true);
            attach((ViewBase) extra);
        }
    }
    
    public final void addListener(final UpdateListener listener) {
        container.addListener(listener);
    }
    
    public final void activate() {
        container.activate();
    }
    
    /**
     * Scans every physical, not only the primary, and calls equals on the given address, so a null
     * address throws NullPointerException.
     */
    public final boolean containsLocation(final Address address) {
        for (int i = 0; i < physicals.length; i++) {
            if (address.equals(physicals[i].getLocation())) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Answers the type of the primary physical component; any other
     * location is rejected.
     */
    public ComponentType getPhysicalStatus(final Location location) {
        Preconditions.checkNoNulls(location);
        
        // Only the primary location is accepted. For example, with physicals at locations A and B,
        // asking for B throws, even though findPhysical(B) returns the second physical.
        final Location primaryLoc = physicals[0].getLocation();

        if (!primaryLoc.equals(location)) {
            throw new IllegalArgumentException("Unknown location "
                    + location);
        }
        
        return physicals[0].getComponentType();
    }
    /**
     * Returns NON_PROTECTED.
     */
    public final ProtectionType getType() {
        return ProtectionType.NON_PROTECTED;
    }

    /**
     * Both this method and isEnabled read isConfigured at the primary location, so whenever this
     * returns true, isEnabled returns false.
     */
    public final boolean isAvailable() {
        final Location primary = getPrimaryLocation();
        return (!status.isConfigured(primary) &&
                !status.isFaulted(primary));
    }
    
    public StatusInfo getOwner() {
        final LocationStatusModel lsm = status;
        final Location ploc = getPrimaryLocation();
        final StatusInfo cond = container.getComponentState();

        // The core's state is kept only if it carries a message; otherwise it is treated as absent
        // (null).
        final StatusInfo condi;
        if (cond.hasMessage()) {
            condi = cond;
        } else {
            condi = null;
        }
        
        final StatusInfo lastStatus;
        // When the status model has status for the primary location, the kept core state is
        // returned as it is, which may be null.
        if (lsm.hasStatus(ploc)) {
            lastStatus = condi;
        } else {
            // Joins the core message and the model message with ". ". For example, "Link down" and
            // "No signal" give "Link down. No signal"; with no core message, the result is just
            // "No signal".
            final String prefix = (condi == null ? ""
                    : condi.getMessage() + ". ");
            final StatusInfo lsmInfo = 
                lsm.getStatusMessage(ploc);
            final String infoMessage = prefix + lsmInfo.getMessage();
            
            // The level comes only from the status model; the core state's level is dropped.
            lastStatus = new StatusDetail(lsmInfo.getLevel(), 
                    infoMessage);
        }
        
        return lastStatus;
    }
    
    protected final LocationStatusModel getStatusModel() {
        return status;
    }

    public final boolean isEnabled() {
        return status.isConfigured(getPrimaryLocation());
    }

    public final boolean isActive() {
        return status.hasStatus(getPrimaryLocation());
    }
    
    public final boolean isReadOnly() {
        return status.isFaulted(getPrimaryLocation());
    }
    
    public final String getName2() {
        return name;
    }

    /**
     * Reads the entry under the primary location's key, the same key setConfigValue writes;
     * ComponentAdapter.getName returns this value.
     */
    public final String getConfigValue() {
        return config.getValue(physicals[0].getLocation()
                .getKey());
    }
    
    public final void setConfigValue(final String value) {
        config.setValue(physicals[0].getLocation()
                .getKey(), value);
    }
        
    /**
     * Returns false if a parent is set whose protection type is not
     * ring protection; true otherwise.
     */
    public final boolean isParentConnected() {
        if (parent != null && !parent.getType().isRingProtection()) {
            return false;
        }
        
        return true;
    }

    public String getDescription(final Channel kind) {
        final Physical physical = physicals[0];
        
        final String desc;
        // Describes only the primary physical; a null first element yields the class name with a
        // null-physical note instead of throwing.
        if (physical != null) {
            desc = physical.getDescription();
        } else {
            desc = getClass().getName()
                + ": Null Physical Component";
        }
        
        return desc;
    }
    
    /**
     * Returns the state of the first mapped physical component.
     */
    public ComponentType getState() {
        // Reads the primary physical directly, whereas populateState takes its component type from
        // the status model's secondary physical.
        return physicals[0].getComponentType();
    }

    /**
     * Delegates to this component's associated abstract component.
     */
    public final ViewBase resolveComponent(final ComponentKey id,
            final BindScope mode, final boolean required) {
        return container.resolveComponent(id, mode, required);
    }

    /**
     * Delegates to this component's associated abstract component.
     */
    public final List getListing(final int index) {
        return container.getListing(index);
    }

    /**
     * Delegates to this component's associated abstract component.
     */
    public final void configure(final BindScope mode, final BindOptions options) {
        this.container.configure(mode, options);
    }
    
    /**
     * Delegates to this component's associated abstract component.
     */
    public final void initialize()
    {
        container.initialize();
    }
    
    /**
     * Returns the primary location.
     */
    public LocationKey getLocation() {
        return physicals[0].getLocation();
    }
    
    /**
     * Returns an array holding the primary location.
     */
    public Location[] getLocations() {
        // This method is not final, and getPrimaryLocation goes through it, so a subclass override
        // changes the location used by every status query. getLocation, getConfigValue, getMeta
        // and getState still read physicals[0] directly.
        final Location primary = physicals[0].getLocation();
        
        return new Location[] { primary };
    }
    
    
    /**
     * Delegates to this component's associated abstract component.
     */
    public final void stop() {
        this.container.stop();
    }
    
    /**
     * Delegates to this component's associated abstract component.
     */
    public final StatusInfo getComponentState() {
        return container.getComponentState();
    }
    
    
    /**
     * Equality, hashing and ordering are all delegated to ComponentIdentity; none of them compares
     * fields of this class directly.
     */
    public boolean equals(final Object other) {
        return ComponentIdentity.isEqual(this, other);
    }

    public int hashCode() {
        return ComponentIdentity.hashOf(this);
    }

    public String toString() {
        // The text calls hashCode and getDescription, so it depends on ComponentIdentity and on
        // the primary physical.
        return new StringBuffer()
        .append("LogicalComponent@")
        .append(Integer.toHexString(hashCode()))
        .append(" [").append(name).append(", ")
        .append(getDescription(Channel.MAIN))
        .append(", ")
        .append(physicals[0])
            .append(']').toString();
    }

    public int compareTo(final Object o) {
        return ComponentIdentity.compare(this, o);
    }
    
    /**
     * Returns the primary location.
     */
    public final Location getPrimaryLocation() {
      return getLocations()[0];
    }

    /**
     * Attemps to find an installed physical component corresponding to the given
     * location.
     */
    public final Physical findPhysical(final Location location) {
        // A null location returns null instead of throwing; otherwise the first physical whose
        // location equals it is returned, whether or not it is the primary.
        if (location == null) {
            return null;
        }
        
        for (int i = 0; i < physicals.length; i++) {
            if (location.equals(physicals[i].getLocation())) {
                return physicals[i];
            }
        }
        
        return null;
    }
    
    /**
     * Forwards events that match this component's location.
     */
    protected void onEvent(final AttributedEvent event) {
        // Only events that EventFilters matches against the primary location are forwarded; all
        // others are dropped here.
        if (EventFilters.matches(event, getLocation())) {
            forward(event);
        }
    }

    public final void setParent(final PortNode parent) {
        this.parent = parent;
    }

    public final ComponentModel getParent() {
        return parent;
    }

    /**
     * Answers the primary physical unit.
     */
    public final UnitDescriptor getPhysicalUnit() {
        return physicals[0].getUnit();
    }

    /**
     * Returns an empty array of children.
     */
    public final ComponentModel[] getChildren() {
        return new ComponentModel[0]; 
    }

    /**
     * Fills the given sink with this component's state.
     */
    public void populateState(final ComponentSink sink) {
        // The sink's component type comes from the status model's secondary physical for the
        // primary location, or NONE when the model has none.
        final Physical secondary = 
            status.getSecondaryPhysical(getPrimaryLocation());
        if (secondary != null) {
            sink.setComponentType(secondary.getComponentType());
        } else {
            sink.setComponentType(ComponentType.NONE);
        }
        
        status.getPhysical(getPrimaryLocation());
        sink.setLabel(getLabel());
        
        getConfigValue();
        container.getComponentState();
        getMeta();
        // Location and availability are set last, and availability goes through isAvailable and
        // the status model.
        sink.setLocation(getPrimaryLocation());
        sink.setAvailable(isAvailable());
    }

    public final UnitDescriptor getMeta() {
        return lookupMeta(physicals[0].getLocation());
    }

    /**
     * Looks up the metadata entry for the given location.
     */
    protected final UnitDescriptor lookupMeta(final Location location) {
        final MetaEntry entry = sensorModels.find(location);
        // A missing index entry yields null, so getMeta can return null for an unknown primary
        // location.
        if (entry == null) {
            return null;
        } else {
            return entry.getDescriptor();
        }
    }
    
    /**
     * Looks up the metadata object for the given location.
     */
    protected final MetaEntry lookupMetaEntry(final Location location) {
        return sensorModels.find(location);
    }
    
    protected final Physical[] getPhysicals() {
        // Returns the internal array itself, so a subclass that changes its elements also changes
        // the primary and every location lookup.
        return physicals;
    }
}

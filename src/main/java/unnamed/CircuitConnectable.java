/*
 * Describes one end of a circuit by a key of direction, context, port type, unit and supported
 * modes, plus an owner id and a category that sit outside that key. Equality, hashing and ordering
 * all go through the key alone, so ends that differ only in owner id or category are equal and
 * share one map slot. createCircuit turns an end into a starting ConnectionSize chosen by its
 * direction, and isCompatibleWith decides whether two ends may be joined. Most getters are aliases
 * over the same key fields, and reindex rebuilds a map on inbound keys.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;
import wmt.common.framework.SdhMode;

public final class CircuitConnectable implements Comparable {
    /**
     * Set in the static block to a STANDARD end with no category, no modes, owner 0 and a null
     * unit.
     */
    public static final CircuitConnectable EMPTY;
    /**
     * Holds every field that equals, hashCode and compareTo look at; this class reads its fields
     * directly.
     */
    final CircuitKey descriptor;
    private final long ownerId;
    private final ComponentType category;

    /**
     * The key's constructor takes the unit before the supported modes, unlike the argument order
     * here.
     */
    public CircuitConnectable(PortDirection direction, ComponentContext context, PortType portType, ComponentType type, PortMode supported, long id, SdhMode unit) {
        descriptor = new CircuitKey(direction, context, portType, unit, supported);
        ownerId = id;
        category = type;
    }

    /**
     * Gives owner 0 and category NONE, so isDefault is true for the result.
     */
    public CircuitConnectable(PortDirection direction, ComponentContext context, PortType portType, PortMode supported, SdhMode unit) {
        descriptor = new CircuitKey(direction, context, portType, unit, supported);
        ownerId = 0L;
        category = ComponentType.NONE;
    }

    /**
     * Picks the size by direction: STANDARD keeps this end's owner, unit and modes; AUX gives an
     * aux size of 0; TDM uses the TDM unit and mode with owner 0; any other direction takes the
     * unit from the tier's capability with no modes.
     */
    public final ConnectionSize createCircuit(CircuitType circuitSettings) {
        if (descriptor._circuitType == PortDirection.STANDARD) {
            return standard(ownerId, descriptor._unit, circuitSettings, descriptor._supported);
        }
        if (descriptor._circuitType == PortDirection.AUX) {
            return ConnectionSize.createAux(0);
        }
        if (descriptor._circuitType == PortDirection.TDM) {
            return standard(0L, SdhMode.TDM, circuitSettings, PortMode.tdm);
        }
        // Here circuitSettings must be non-null, since its capability is read before standard
        // runs.
        return standard(0L, circuitSettings.getCapability(), circuitSettings, PortMode.none);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof CircuitConnectable) {
            return descriptor.equals(((CircuitConnectable) obj).descriptor);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return descriptor.hashCode();
    }

    /**
     * Orders by key alone, the same fields equals compares.
     */
    public final int compareDescriptors(CircuitConnectable other) {
        return descriptor.compareTo(other.descriptor);
    }

    public final PortDirection getCircuitType() {
        return descriptor._circuitType;
    }

    public final ComponentContext getContextId() {
        return descriptor._contextId;
    }

    public final ComponentType getCategory() {
        return category;
    }

    public final PortType getName() {
        return descriptor._name;
    }

    public final String toString() {
        return (new StringBuffer()).append("BundleConnectable: (").append(descriptor).append("),").append(category).toString();
    }

    /**
     * Shorthand that uses the default port type.
     */
    public static CircuitConnectable of(ComponentContext context, PortDirection direction) {
        return of(context, direction, PortType.DEFAULT);
    }

    public static CircuitConnectable of(ComponentContext context, PortDirection direction, PortType portType) {
        return new CircuitConnectable(direction, context, portType, ComponentType.NONE, PortMode.none, 0L, SdhMode.DEFAULT);
    }

    /**
     * The composite lists the protection accessor as the value it depends on, and the filter pairs
     * this end with that protection.
     */
    public final Accessor createPanel(Scope scope) {
        Accessor protection = ProtectionRingModel.of(scope).getProtection();
        CircuitTypeFilter filter = new CircuitTypeFilter(this, protection);
        return new CompositeValue(filter, new Accessor[]{protection});
    }

    /**
     * True only for category NONE, which the short constructor and both of methods always give.
     */
    public final boolean isDefault() {
        if (category == ComponentType.NONE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies every field except the port type, so the copy may no longer equal this end.
     */
    public final CircuitConnectable withName(PortType portType) {
        return new CircuitConnectable(descriptor._circuitType, descriptor._contextId, portType, category, descriptor._supported, ownerId, descriptor._unit);
    }

    /**
     * Ends of different directions never match; STANDARD ends also need at least one supported
     * mode in common, while ends of any other shared direction always match. Example: two AUX ends
     * are compatible whatever their modes.
     */
    public final boolean isCompatibleWith(CircuitConnectable other) {
        if (descriptor._circuitType != other.descriptor._circuitType) {
            return false;
        }
        if (descriptor._circuitType == PortDirection.STANDARD) {
            if (descriptor._supported.intersect(other.descriptor._supported) != PortMode.none) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final boolean hasActiveContext() {
        // A null context counts as inactive instead of throwing.
        if (descriptor._contextId != null && descriptor._contextId.isActive()) {
            return true;
        }
        return false;
    }

    /**
     * Throws ClassCastException for anything that is not a CircuitConnectable.
     */
    public final int compareTo(Object obj) {
        return compareDescriptors((CircuitConnectable) obj);
    }

    static {
        EMPTY = new CircuitConnectable(PortDirection.STANDARD, ComponentContext.DEFAULT, PortType.DEFAULT, ComponentType.NONE, PortMode.none, 0L, null);
    }

    /** A circuit of no ports in the unit; an Ethernet one is counted in units of the tier's rate. */
    private static ConnectionSize standard(long ownerId, SdhMode unit, CircuitType tier, PortMode supported) {
        // Ethernet modes with a tier give the tier's base rate; otherwise the rate is the unit's
        // bps for one, or 0 when the unit is null, as for EMPTY. The && binds before ?:, so a null
        // tier falls through to the unit branch.
        long rate = supported.isEthernet() && tier != null ? tier.getBaseRate() : unit == null ? 0 : unit.getBps(1);
        return new ConnectionSize(unit, 0L, new PriceFormatter(rate), supported);
    }

    // Other names the callers use.
    public static final CircuitConnectable NONE = EMPTY;

    public final PortDirection getDirection() {
        return descriptor._circuitType;
    }

    /** How changes of this end's size are kept: by its circuit type. */
    public final PortDirection getUpdateMode() {
        return descriptor._circuitType;
    }

    public final ComponentContext getContext() {
        return descriptor._contextId;
    }

    /** The key of this end in the port maps: its context. */
    public final ComponentContext getKey() {
        return descriptor._contextId;
    }

    public final ComponentContext getEndpoint() {
        return descriptor._contextId;
    }

    public final PortType getType() {
        return descriptor._name;
    }

    public final PortType getPort() {
        return descriptor._name;
    }

    public final PortMode getKind() {
        return descriptor._supported;
    }

    public final ConnectionSize forType(CircuitType type) {
        return createCircuit(type);
    }

    /** The map re-keyed by each connectable's inbound key (context, INBOUND, port type). */
    public static java.util.Map reindex(java.util.Map byConnectable) {
        // Ends that share context and port type but differ in direction or unit map to the same
        // inbound key, so only one of their values survives, chosen by the unspecified HashMap
        // iteration order.
        java.util.Map result = new java.util.HashMap();
        for (Object o : byConnectable.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) o;
            CircuitConnectable c = (CircuitConnectable) e.getKey();
            // Every key must be a CircuitConnectable; any other key throws ClassCastException.
            result.put(of(c.getContextId(), PortDirection.INBOUND, c.getName()), e.getValue());
        }
        return result;
    }
}

/*
 * Decides whether a routable port may be used and which protection types two ports may share,
 * using the topology's configuration rules and a RateTable of supported rate and capacity pairs.
 * Private tests on component type and protection sort ports into core, internal, terminal,
 * protected, loopback and bridge groups. getAllowedTypes first requires isAllowed for both ends,
 * then starts from a fixed set for bridge pairs or the intersection of both ports' allowed roles,
 * and removes types that the node pair, locality, shared port types or pairing rule out.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.NetworkTopology;

public final class RouteRules
        extends ModelObserver
        implements ConnectionPolicy {
    private final NetworkTopology topology;
    private final RateTable cache = new RateTable();

    public RouteRules(NamedContainer namedContainer, NetworkTopology topology) {
        super(namedContainer);
        this.topology = topology;
        // The cast requires the topology to also be an ValidatableModel, or construction throws
        // ClassCastException.
        observe((ValidatableModel) this.topology);
    }

    /**
     * Null is rejected. Core ports on the local network need their endpoint rate and main-channel
     * capacity listed in the cache, while non-local core ports pass. Terminal ports are checked
     * against the rules for their node; internal, protected and bridge ports pass; anything else
     * is refused.
     */
    public final boolean isAllowed(RoutablePort lhs) {
        boolean match;
        RateKey pair;

        if (lhs == null) return false;
        if (isCore(lhs)) {
            if (lhs.getNetwork().isLocal()) {
                pair = new RateKey(lhs.getEndpoint(), lhs.connectableFor(Channel.MAIN).getCapacity());
                match = cache.supports(pair);
                if (!match) return false;
            }
            return true;
        }
        if (isTerminal(lhs))
            return PairValidator.isValidFor((topology.getConfiguration().getRules()), lhs.getNode());
        else if (isInternal(lhs))
            return true;
        else if (isProtected(lhs))
            return true;
        else if (isBridge(lhs))
            return true;
        return false;
    }

    public final ProtectionType[] getAllowedTypes(RoutablePort lhs, RoutablePort rhs) {
        boolean bothRings;
        Set mismatchedEnds;
        Set rawTypes;

        boolean bothRings2 = (isAllowed(lhs) && isAllowed(rhs));
        // No types when either port is disallowed, or when both sit on the same node unless lhs is
        // a RAC_SPE component.
        if (!bothRings2 ||
                (lhs.getNode().equals(rhs.getNode()) &&
                        lhs.getComponentType() != ComponentType.RAC_SPE)) return new ProtectionType[0];
        else if (isTerminalPair(lhs, rhs))
            return new ProtectionType[]{
                    ProtectionType.RING_PROTECTION};
        else if ((isTerminal(lhs) && isTerminal(rhs)) ||
                (isCore(lhs) && isCore(rhs) && isRedundant(lhs, rhs)) ||
                (isInternal(lhs) && isInternal(rhs) &&
                        isRedundant(lhs, rhs)) ||
                isTerminalPair(lhs, rhs) || isMixedPair(lhs, rhs) ||
                (isLoopback(lhs) && isLoopback(rhs)) ||
                (isLoopback(lhs) && isTerminal(rhs)) ||
                (isTerminal(lhs) && isLoopback(rhs)) ||
                (lhs.equals(rhs) && lhs.getProtection() == ProtectionType.NON_PROTECTED) ||
                (isBridge(lhs) && isBridge(rhs))) {
            // Bridge pairs get only DUAL_ODU_PROTECTION; other pairs keep the roles both ports
            // allow, and two internal ports also lose RING_PROTECTION.
            if (isBridge(lhs) && isBridge(rhs))
                rawTypes = new HashSet(Arrays.asList(ProtectionType.DUAL_ODU_PROTECTION));
            else {
                rawTypes = new HashSet(Arrays.asList(lhs.getAllowedRoles()));
                rawTypes.retainAll(new HashSet(Arrays.asList(rhs.getAllowedRoles())));
                if (isInternal(lhs) && isInternal(rhs))
                    rawTypes.remove(ProtectionType.RING_PROTECTION);
            }

            // Hot standby and both diversity types need a node pair valid under the rules and,
            // when both ports are local, at least one shared port type: local ports with types {A,
            // B} and {C} lose them, while a pair with a non-local port keeps them.
            if (!PairValidator.isValidPair((topology.getConfiguration().getRules()), lhs.getNode(), rhs.getNode())) {
                rawTypes.remove(ProtectionType.HOT_STANDBY);
                rawTypes.remove(ProtectionType.SPACE_DIVERSITY);
                rawTypes.remove(ProtectionType.FREQUENCY_DIVERSITY);
            } else {
                if (hasMismatchedCapacity(lhs, rhs))
                    bothRings = true;
                else {
                    mismatchedEnds = new HashSet(lhs.getPortTypes());
                    mismatchedEnds.retainAll(rhs.getPortTypes());
                    bothRings = !mismatchedEnds.isEmpty();
                }
                if (!bothRings) {
                    rawTypes.remove(ProtectionType.HOT_STANDBY);
                    rawTypes.remove(ProtectionType.SPACE_DIVERSITY);
                    rawTypes.remove(ProtectionType.FREQUENCY_DIVERSITY);
                }
            }

            // Only mixed pairs keep DUAL_DIVERSITY and RING_PROTECTION_PAIRED.
            if (!isMixedPair(lhs, rhs)) {
                rawTypes.remove(ProtectionType.DUAL_DIVERSITY);
                rawTypes.remove(ProtectionType.RING_PROTECTION_PAIRED);
            }

            return (ProtectionType[]) rawTypes.toArray(new ProtectionType[rawTypes.size()]);
        } else return new ProtectionType[0];

    }

    /**
     * True whenever either port is non-local; two local ports must share the same endpoint rate
     * and main-channel capacity, so capacities 4 and 8 give false.
     */
    private boolean isRedundant(RoutablePort lhs, RoutablePort rhs) {
        if (!hasMismatchedCapacity(lhs, rhs)) {
            TransmissionRate lr = lhs.getEndpoint();
            TransmissionRate rr = rhs.getEndpoint();

            boolean bl2 = lr.equals(rr) &&
                    (lhs.connectableFor(Channel.MAIN).getCapacity() == rhs.connectableFor(Channel.MAIN).getCapacity());

            if (!bl2) return false;
        }
        return true;
    }

    /**
     * True when either port's network is not local; capacities are not compared here.
     */
    private static boolean hasMismatchedCapacity(RoutablePort lhs, RoutablePort rhs) {
        if ((lhs.getNetwork().isLocal()) && (rhs.getNetwork().isLocal()))
            return false;
        else return true;

    }

    private boolean isTerminalPair(RoutablePort lhs, RoutablePort rhs) {
        return ((isTerminal(lhs) && isInternal(rhs)) || (isTerminal(rhs) && isInternal(lhs)));
    }

    /**
     * A mixed pair has a protected port together with another protected, terminal or internal
     * port, in either order.
     */
    private boolean isMixedPair(RoutablePort lhs, RoutablePort rhs) {
        return ((isProtected(lhs) && isProtected(rhs)) ||
                (isProtected(lhs) && (isTerminal(rhs) || isInternal(rhs))) ||
                ((isTerminal(lhs) || isInternal(lhs)) && isProtected(rhs)));

    }

    private static boolean isProtected(RoutablePort res) {
        return (res.getProtection() == ProtectionType.HOT_STANDBY || res.getProtection() == ProtectionType.SPACE_DIVERSITY);

    }

    private static boolean isLoopback(RoutablePort res) {
        if (res.getProtection() == ProtectionType.FREQUENCY_DIVERSITY) return true;
        else return false;

    }

    /**
     * Terminal ports are unprotected RAC or PLAIN_LINK components; bridge ports are unprotected
     * RAC_SPE components.
     */
    private static boolean isTerminal(RoutablePort res) {
        return ((res.getComponentType().equals(ComponentType.RAC) ||
                res.getComponentType().equals(ComponentType.PLAIN_LINK)) &&
                res.getProtection() == ProtectionType.NON_PROTECTED);

    }

    private static boolean isInternal(RoutablePort res) {
        return (res.getComponentType().equals(ComponentType.DAC_SDH) ||
                res.getComponentType().equals(ComponentType.DAC_SDH_ALT));
    }

    private static boolean isCore(RoutablePort res) {
        return (res.getComponentType().equals(ComponentType.DAC) ||
                res.getComponentType().equals(ComponentType.DAC_ALT_1) ||
                res.getComponentType().equals(ComponentType.DAC_ALT_2));
    }

    private static boolean isBridge(RoutablePort res) {
        return (res.getComponentType().equals(ComponentType.RAC_SPE) &&
                res.getProtection() == ProtectionType.NON_PROTECTED);
    }
}

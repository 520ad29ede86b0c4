package wmt.common.framework;

import unnamed.ColorKey;
import unnamed.ComponentKind;

/**
 * The three tributary models of one side of a protected 155 data access pair (the colour picks
 * the side), compared peer by peer: the tributaries, their modes and their monitors. Each is a
 * dependency and a monitored model of the synchronizer.
 */
final class TributaryHolder {
    private final ValidatableModel tributaries;
    private final ValidatableModel modes;
    private final ValidatableModel monitors;

    TributaryHolder(ProtectedPairComponent owner, ColorKey color) {
        tributaries = PathEndpoint.fetch(owner, ComponentKind.TRIBUTARY, color);
        modes = PathEndpoint.fetch(owner, ComponentKind.TRIBUTARY_MODE, color);
        monitors = PathEndpoint.fetch(owner, ComponentKind.TRIBUTARY_MONITOR, color);
    }

    PeerLocator getModel() {
        return (PeerLocator) tributaries;
    }

    PeerLocator getSecondaryModel() {
        return (PeerLocator) modes;
    }

    PeerLocator getTertiaryModel() {
        return (PeerLocator) monitors;
    }
}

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
        tributaries = fetch(owner, ComponentKind.TRIBUTARY, color);
        modes = fetch(owner, ComponentKind.TRIBUTARY_MODE, color);
        monitors = fetch(owner, ComponentKind.TRIBUTARY_MONITOR, color);
    }

    private static ValidatableModel fetch(ProtectedPairComponent owner, ComponentKind kind, ColorKey color) {
        ValidatableModel model = owner.marker.getModel(kind, color, true);
        if (model instanceof ServiceHost) {
            owner.addServiceDependencies((ServiceHost) model, true);
        }
        owner.addMonitoredModel(model);
        return model;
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

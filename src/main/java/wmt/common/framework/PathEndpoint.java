package wmt.common.framework;

import unnamed.AtpcSettings;
import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ParameterModel;
import unnamed.TxMuteSettings;

/**
 * One radio path of a protected pair, as the pair's synchronizer compares it: the side's radio
 * parameters, peer locator, Tx power and mute, ATPC and peer polarity models (the colour picks the
 * side). Each is a dependency and a monitored model of the synchronizer.
 */
final class PathEndpoint {
    private final ValidatableModel parameters;
    private final ValidatableModel peerLocator;
    private final ValidatableModel txMute;
    private final ValidatableModel atpc;
    private final ValidatableModel polarity;

    PathEndpoint(ProtectedPairComponent owner, ColorKey color) {
        parameters = fetch(owner, ComponentKind.PARAMETERS, color);
        peerLocator = fetch(owner, ComponentKind.PEER_LOCATOR, color);
        txMute = fetch(owner, ComponentKind.TX_POWER, color);
        atpc = fetch(owner, ComponentKind.ATPC, color);
        polarity = fetch(owner, ComponentKind.PEER, color);
    }

    /** The side's model of the kind, made a dependency and a monitored model of the synchronizer. */
    static ValidatableModel fetch(ProtectedPairComponent owner, ComponentKind kind, ColorKey color) {
        ValidatableModel model = owner.marker.getModel(kind, color, true);
        if (model instanceof ServiceHost) {
            owner.addServiceDependencies((ServiceHost) model, true);
        }
        owner.addMonitoredModel(model);
        return model;
    }

    ParameterModel getParameters() {
        return (ParameterModel) parameters;
    }

    PeerLocator getPeerLocator() {
        return (PeerLocator) peerLocator;
    }

    TxMuteSettings getTxMute() {
        return (TxMuteSettings) txMute;
    }

    AtpcSettings getAtpc() {
        return (AtpcSettings) atpc;
    }

    PolaritySettings getPolarity() {
        return (PolaritySettings) polarity;
    }
}

/*
 * Fetches the required peer locator model of one color from the owner's marker, registers it with
 * the owner as a service dependency and monitored model, and keeps it.
 */
package wmt.common.framework;

import unnamed.ColorKey;
import unnamed.ComponentKind;

final class ModelHolder {
	private PeerLocator model;

	public ModelHolder(ProtectedPairComponent owner, ColorKey color) {
		model = (PeerLocator)owner.marker.getModel(ComponentKind.PEER_LOCATOR, color, true);
		owner.addServiceDependencies(model, true);
		owner.addMonitoredModel(model);
	}

	public final PeerLocator getModel() {
		return model;
	}
}

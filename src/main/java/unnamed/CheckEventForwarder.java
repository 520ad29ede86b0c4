/*
 * Passes every check event, together with the owning panel, on to SeverityGroupPanel's static
 * handler.
 */
package unnamed;

import wmt.common.components.EventObserver;
import wmt.common.components.CheckEvent;

final class CheckEventForwarder implements EventObserver {

	private SeverityGroupPanel owner;

	CheckEventForwarder(final SeverityGroupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void eventOccurred(final CheckEvent event) {
		SeverityGroupPanel.handleCheckEvent(owner, event);
	}

	private CheckEventForwarder(final SeverityGroupPanel owner, final byte marker) {
		this(owner);
	}

}

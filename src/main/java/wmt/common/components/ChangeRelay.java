package wmt.common.components;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays change events to a <code>ProtectionSettingsPanel</code>.
 */
final class ChangeRelay implements ChangeListener {
	/**
	 * Constructs a <code>ChangeRelay</code>.
	 * @param owner The holding panel.
	 */
	ChangeRelay(final ProtectionSettingsPanel owner) {
		this.owner = owner;
	} // constructor

	/**
	 * Every change event, whatever its source, makes the owner rebuild its cards.
	 */
	public final void stateChanged(final ChangeEvent e) {
		owner.refreshCards();
	} // stateChanged

	private ProtectionSettingsPanel owner;
} // ChangeRelay

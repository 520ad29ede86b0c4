/*
 * Each change event makes the owning spinner model fire its own state change; the event itself is
 * not inspected.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

final class StateChangeRelay implements ChangeListener2 {
	private BigDecimalSpinnerModel owner;

	StateChangeRelay(final BigDecimalSpinnerModel owner) {
		this.owner = owner;
	}

	@Override
	public final void onChange(final FlaggedEvent event) {
		owner.fireStateChanged();
	}

}

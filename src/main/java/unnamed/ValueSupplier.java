/*
 * Supplies the settings' load-failure report, calling reportLoadFailure again on each get.
 */
package unnamed;

import java.util.function.Supplier;

final class ValueSupplier implements Supplier {
	private ManagedSettings settings;

	@Override
	public final Object get() {
		return settings.reportLoadFailure();
	}

	ValueSupplier(UnitProtectionPanel panel, Options env,
			ManagedSettings settings) {
		this.settings = settings;
	}
}

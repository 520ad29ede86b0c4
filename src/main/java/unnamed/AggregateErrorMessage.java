/*
 * Returns a message for an enabled port group whose PortCounter count is exactly 1 or exactly 5,
 * and null for any other count or when disabled.
 */
package unnamed;

final class AggregateErrorMessage implements MessageProvider {
	
	AggregateErrorMessage(Environment environment, PortGroup model) {
		this.aggregate = model;
	}

	public final String getMessage() {
		if (this.aggregate.isEnabled()) {
			int count = PortCounter.count(aggregate);
			if (count == 1) {
				return Messages.get("ETH_L1_AGG_TOO_FEW_PORTS");
			} else if (count == 5) {
				return Messages.get("ETH_L1_AGG_TOO_MANY_PORTS");
			}
		}
		return null;
	}
	
	private PortGroup aggregate;
	
}

/*
 * Formats a bandwidth label from two operands: an SDH mode that converts a multiplier into Mbps,
 * and the multiplier itself.
 */
package unnamed;

public final class BandwidthOperation implements Operation {
	private final Accessor multiplier;
	private final Accessor unitSource;

	public BandwidthOperation(final Accessor multiplier, final Accessor unitSource) {
		this.multiplier = multiplier;
		this.unitSource = unitSource;
	}

	public final OutputTarget[] getOperands() {
		return new OutputTarget[] { multiplier, unitSource };
	}

	/**
	 * The label is derived one way only, so a value cannot be written back.
	 */
	public final void inverse(final Object newValue) {
		throw new UnsupportedOperationException();
	}

	public final Object operate() {
		// If getMbps returned 155 for a multiplier of 1, the result would be "155 Mbps (1x)".
		return new StringBuffer().append(
				((wmt.common.framework.SdhMode) unitSource.getValue()).getMbps(((DecimalValue)multiplier
						.getValue()).intValue()))
				.append(" Mbps (").append(multiplier.getValue())
				.append("x)").toString();
	}
}

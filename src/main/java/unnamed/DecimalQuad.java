/*
 * Immutable holder for lower and upper bounds, a step and a tolerance, handed out unchanged
 * through the range getters.
 */
package unnamed;

import java.math.BigDecimal;

public final class DecimalQuad implements DecimalRange {
	private final BigDecimal first;
	private final BigDecimal second;
	private final BigDecimal third;
	private final BigDecimal fourth;

	@Override
	public final BigDecimal getLowerBound() {
		return first;
	}

	@Override
	public final BigDecimal getUpperBound() {
		return second;
	}

	@Override
	public final BigDecimal getStep() {
		return third;
	}

	@Override
	public final BigDecimal getTolerance() {
		return fourth;
	}

	public DecimalQuad(BigDecimal lowerBound, BigDecimal upperBound, BigDecimal step,
			BigDecimal tolerance) {
		super();
		// Only nulls are checked; nothing here requires the lower bound to stay below the upper
		// one or the step to be positive.
		Preconditions.checkNoNulls(
				lowerBound, upperBound, step,
				tolerance);
		first = lowerBound;
		second = upperBound;
		third = step;
		fourth = tolerance;
	}
}

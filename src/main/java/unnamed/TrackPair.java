/*
 * Ties a list of port connections to two item spacings, one for each end, and registers itself
 * with both so that each spacing can position it. The length at each end is that spacing's
 * position for this pair, and the bounds, imbalance and comparisons are all derived from those two
 * positions. For an empty list the range accessor is a constant localized text; otherwise it binds
 * values combined from both circuits of the first connection.
 */
package unnamed;

import java.util.List;

public final class TrackPair {
	final List segments;
	private final ItemSpacing startSide;
	private final ItemSpacing endSide;
	private final Accessor range;
	/**
	 * Counter changed only by the increment and decrement methods, with no bounds.
	 */
	private int depth;
	private static boolean assertionsDisabled;
	private static Class componentClass;

	public TrackPair(Scope scope, List list, ItemSpacing startSpacing,
			ItemSpacing endSpacing) {
		segments = list;
		startSide = startSpacing;
		endSide = endSpacing;
		// Each new pair adds itself to both spacings during construction.
		startSide.addItem(this);
		endSide.addItem(this);
		if (segments.isEmpty())
			range = new ConstantValue(Localizer.getString("SecondaryTwo"));
		else {
			// Only the first segment's connection feeds the range; the other segments are not
			// consulted for it.
			UnorderedPair circuits = ((PortConnection) segments.iterator().next())
					.getConnection();
			CompositeValue value = new CompositeValue(new ValueCombiner(),
					new Accessor[] {
							TrapOidMap.createPipeline(scope.fetch(circuits
									.getFirst().getContextId())),
							TrapOidMap.createPipeline(scope.fetch(circuits
									.getSecond().getContextId())) });
			range = new ParameterBinding(value, new ObjectUnwrapper(this));
		}
	}

	public final boolean isBlocked() {
		// Blocked if any endpoint of any segment reports a blocked state, so an empty list is
		// never blocked.
		for (Object segment : segments) {
			CircuitConnectable[] ends = ((PortConnection) segment)
					.getConnection().toArray();
			for (int i = 0; i < ends.length; i++) {
				if (ends[i].getState().isBlocked())
					return true;
			}
		}
		return false;
	}

	public final void decrementDepth() {
		depth--;
	}

	public final void incrementDepth() {
		depth++;
	}

	public final Accessor getRange() {
		return range;
	}

	public final IntRange getBounds() {
		// A start length of 3 and an end length of 7 give bounds from 3 to 7.
		return new IntRange(getMinLength(), Math.max(getStartLength(),
				getEndLength()));
	}

	public final int getMinLength() {
		return Math.min(getStartLength(), getEndLength());
	}

	public final int getStartLength() {
		return startSide.positionOf(this);
	}

	public final int getEndLength() {
		return endSide.positionOf(this);
	}

	public final boolean isStartSet() {
		return startSide.isEnabled();
	}

	public final boolean isEndSet() {
		return endSide.isEnabled();
	}

	public final ItemSpacing getOther(ItemSpacing itemSpacing) {
		if (itemSpacing == startSide)
			return endSide;
		else {
			// An argument that is neither spacing fails here when assertions are enabled and
			// otherwise gets the start spacing.
			if (!assertionsDisabled && itemSpacing != endSide)
				throw new AssertionError();
			else
				return startSide;
		}
	}

	public final boolean hasSameDirection() {
		return startSide.isEnabled() == endSide.isEnabled();
	}

	/**
	 * Positive when this pair is more unbalanced; imbalances of 4 and 1 give 3.
	 */
	public final int compareLength(TrackPair trackPair) {
		return getImbalance() - trackPair.getImbalance();
	}

	private int getImbalance() {
		// Positions 3 and 7 give an imbalance of 4.
		return Math.abs(startSide.positionOf(this) - endSide.positionOf(this));
	}

	public final UnorderedPair getFirstSegment() {
		// get(0) throws IndexOutOfBoundsException when the list is empty.
		return ((PortConnection) segments.get(0)).getConnection();
	}

	public final void resetStart() {
		startSide.enableCompact();
	}

	public final void resetEnd() {
		endSide.enableCompact();
	}

	/**
	 * Returns the enabled flag of the side with the smaller length, and the end side on a tie.
	 */
	public final boolean isStartShorter() {
		if (getStartLength() < getEndLength())
			return startSide.isEnabled();
		else
			return endSide.isEnabled();
	}

	static {
		Class class1;
		if ((class1 = componentClass) == null)
			componentClass = class1 = (new CircuitPanel[0]).getClass()
					.getComponentType();
		// The assertion setting is taken from the CircuitPanel class, so getOther's check follows
		// that class's setting.
		assertionsDisabled = !class1.desiredAssertionStatus();
	}
}

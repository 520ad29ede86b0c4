/*
 * Forwards chart range changes to its owning SplitView: onRangeChanged(3, 8) reaches applyInterval
 * as Interval(3, 8). The other two callbacks do nothing.
 */
package unnamed;

public class SplitRangeListener implements RangeListener {

	public void forwardEvent(
			final Interval v) {
		this.owner.applyInterval(v);
	}

	/** The chart's range listener form. */
	public void onRangeChanged(int start, int end) {
		forwardEvent(new Interval(start, end));
	}

	public void onChanged() {
	}

	public void endRange() {
	}

	SplitRangeListener(final SplitView f) {
		
		super();
		this.owner = f;
		
		return;
		
	}

	final SplitView owner;

}

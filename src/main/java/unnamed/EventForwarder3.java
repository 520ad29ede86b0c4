package unnamed;

public class EventForwarder3 {

	public void forwardEvent(
			final Interval v) {
		// The interval is passed straight on to the owning SplitView.
		this.owner.applyInterval(v);
	}

	EventForwarder3(final SplitView f) {
		
		super();
		this.owner = f;
		
		return;
		
	}

	final SplitView owner;

}

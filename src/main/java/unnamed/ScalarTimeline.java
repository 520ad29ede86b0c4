package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * List and listener methods delegate to the timeline. The segments are started, stopped and
 * refreshed as one group.
 */
public final class ScalarTimeline implements IndexedSettingsSource {

	private HistoryBuffer2 timeline;
	private Collection segments = new ArrayList();
	private final int port;
	/**
	 * The same context instance is passed to start and stop of every segment.
	 */
	private final NoOpTask context = new NoOpTask();

	public ScalarTimeline(HistoryBuffer2 timeline, DataSource ds, int port) {
		this.timeline = timeline;
		this.port = port;
		buildSegments(ds);
	}

	/**
	 * Creates one segment for every set value, paired with the
	 * accessor of the first unset value.
	 * 
	 * @param ds the data source
	 */
	private void buildSegments(DataSource ds) {
		// The first pass finds the first unset value. Its accessor is the source of every segment.
		Accessor sourceAccessor = null;
		Accessor targetAccessor;
		List points = ds.getFormattedValues();
		for (Iterator i = points.iterator(); i.hasNext();) {
			FormattedValue fv = (FormattedValue) i.next();
			Object value = fv.getValue();
			// A row that carries no value is unset.
			if (value == null) {
				sourceAccessor = ds.accessorFor(fv);
				break;
			}
		}

		// With no unset value no segments are built, and start, stop and reset then affect only
		// the timeline.
		if (sourceAccessor != null) {
			FormattedValue fv;
			// Every set value gets its own segment. For [null, a, null, b] that gives two
			// segments, for a and b, both sourced from the first item. The second null is
			// skipped.
			for (Iterator i = ds.getFormattedValues().iterator(); i.hasNext();) {
				fv = (FormattedValue) i.next();
				Object value = fv.getValue();
				if (value != null) {
					targetAccessor = ds.accessorFor(fv);
					ValueHolder2 segment = new ValueHolder2(timeline,
							sourceAccessor, targetAccessor, value, ds.getTimeBase());
					segments.add(segment);
				}
			}
		}
	}

	/* inherited */
	public final int getCount() {
		return timeline.getCount();
	}

	/* inherited */
	public final int getSelectedIndex() {
		return timeline.getSelectedIndex();
	}

	/* inherited */
	public final int getVisibleCount() {
		return timeline.getVisibleCount();
	}

	/* inherited */
	public final Object getItem(int position) {
		return timeline.getItem(position);
	}

	/* inherited */
	public final Collection getItems() {
		return timeline.getItems();
	}

	/* inherited */
	public final void addListener(Callback callback) {
		timeline.addListener(callback);
	}

	/* inherited */
	public final void removeListener(Callback callback) {
		timeline.removeListener(callback);
	}

	/* inherited */
	public final boolean isActive() {
		return timeline.isActive();
	}

	/* inherited */
	public final int getIndex() {
		return timeline.getIndex();
	}

	/* inherited */
	public final void reset() {
		timeline.reset();
		// Segments are refreshed only after the timeline is reset.
		for (Iterator i = segments.iterator(); i.hasNext();) {
			ValueHolder2 k = (ValueHolder2) i.next();
			k.reset();
		}
	}

	/**
	 * <p>
	 * Enables the timeline computation.
	 * </p>
	 * 
	 */
	public final void start() {
		for (Iterator i = segments.iterator(); i.hasNext();) {
			ValueHolder2 k = (ValueHolder2) i.next();
			k.addListener(context);
		}
	}

	/**
	 * <p>
	 * Stops the timeline computation.
	 * </p>
	 * 
	 */
	public final void stop() {
		for (Iterator i = segments.iterator(); i.hasNext();) {
			ValueHolder2 k = (ValueHolder2) i.next();
			k.removeListener(context);
		}
	}

	/* inherited */
	public final String toString() {
		return "ScalarTimeline port " + port;
	}
}

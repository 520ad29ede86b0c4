/*
 * Polls a start and end time as text and parses them into TimeValue objects. It fires a change
 * only when either value differs from the stored one. TimeRangeRefresh is handed to the poller as
 * its callback. Start, stop, enabling and poll index go straight to the poller.
 */
package wmt.radiodist.sensormodels;

import unnamed.Preconditions;
import unnamed.DataContext;
import unnamed.DataKey;
import unnamed.DataKeys;
import unnamed.Destination;
import unnamed.TimeRangeSource;
import unnamed.TimeValue;
import unnamed.ValuePoller;

import wmt.common.framework.Equipment;
import wmt.common.framework.Keyed;
import wmt.common.framework.NamedContainer;

public final class TimeRangeModel extends Equipment
	implements TimeRangeSource {

	private ValuePoller poller;
	private TimeValue startValue;
	private TimeValue endValue;

	public TimeRangeModel(NamedContainer parent, DataContext dataContext, Keyed config) {
		super(parent);
		poller =
			new ValuePoller(
				dataContext,
				config,
				new DataKey[] { DataKeys.RANGE_START, DataKeys.RANGE_END },
				new Destination(1),
				new TimeRangeRefresh(this));
	}

	protected final void onStart() {
		poller.start();
	}

	protected final void onStop() {
		poller.stop();
	}

	protected final void applyIndex(int index_) {
		// The given index is passed on as it stands rather than read back through getPollIndex.
		poller.setPollIndex(index_);
	}

	protected final void setPollEnabled(boolean enable_) {
		poller.setEnabled(enable_);
	}

	public final void refresh() {
		if (poller.hasData()) {
			// parseTime turns any unreadable value into null, and that null is compared like any
			// other value.
			TimeValue new_start_ = parseTime(poller.getValue(DataKeys.RANGE_START));
			TimeValue new_end_ = parseTime(poller.getValue(DataKeys.RANGE_END));

			boolean modified = false;

			if (!Preconditions.equalOrNull(new_start_, startValue)) {
				startValue = new_start_;
				modified = true;
			}

			if (!Preconditions.equalOrNull(new_end_, endValue)) {
				endValue = new_end_;
				modified = true;
			}

			// The model is marked updated on every pass with data, whether or not the range
			// changed.
			markUpdated();

			if (modified)
				fireChanged();
		}
	}

	private static TimeValue parseTime(Object time_) {
		// Any exception, including a non-String value failing the cast, yields null.
		try {
			return TimeValue.parse((String) time_);
		} catch (Exception e) {
			return null;
		}
	}

	public final TimeValue getStartValue() {
		return startValue;
	}

	public final TimeValue getEndValue() {
		return endValue;
	}

}

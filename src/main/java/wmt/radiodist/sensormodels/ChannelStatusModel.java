/*
 * Polls a table of channel state and time per row. Rows 1 to 4 are copied into the primary arrays
 * and rows 6 and 7 into the secondary ones. PollTask calls onUpdate, and each pass that finds data
 * marks the model updated and fires a change. Start, stop, enabling and poll index go straight to
 * the poller, and readiness is taken from the link source.
 */
package wmt.radiodist.sensormodels;

import unnamed.ChannelState;
import unnamed.DataContext;
import unnamed.DataKey;
import unnamed.DataKeys;
import unnamed.LinkSource;
import unnamed.TablePoller;

import wmt.common.framework.Dependency;
import wmt.common.framework.Keyed;
import wmt.common.framework.NamedContainer;

public final class ChannelStatusModel extends wmt.common.framework.Equipment {

	/**
	 * Four slots, each UNKNOWN with time 0 until a poll fills it.
	 */
	ChannelState[] primaryStates = { ChannelState.UNKNOWN, ChannelState.UNKNOWN, ChannelState.UNKNOWN, ChannelState.UNKNOWN };
	long[] primaryTimes = { 0, 0, 0, 0 };

	/**
	 * Only the first two secondary slots are written, matching the two secondary times.
	 */
	ChannelState[] secondaryStates = { ChannelState.UNKNOWN, ChannelState.UNKNOWN, ChannelState.UNKNOWN, ChannelState.UNKNOWN };
	long[] secondaryTimes = { 0, 0 };

	TablePoller poller = null;
	private LinkSource source;

	public ChannelStatusModel(NamedContainer parent, DataContext dataContext, Keyed config, LinkSource source) {
		super(parent);
		this.source = source;
		addDependency((Dependency) this.source);
		poller = new TablePoller(
			dataContext,
			config,
			new DataKey[] { DataKeys.CHANNEL_STATE, DataKeys.CHANNEL_TIME },
			new PollTask(this));
	}

	protected final boolean isSourceReady() {
		return source.isReady();
	}

	protected final void applyIndex(int index) {
		poller.setPollIndex(getPollIndex());
	}

	protected final void setPollEnabled(boolean enabled) {
		poller.setEnabled(enabled);
	}

	protected final void onStart() {
		poller.start();
	}

	protected final void onStop() {
		poller.stop();
	}

	private int readIntValue(int poll_index) {
		// The time column is read as a Number and truncated to int.
		return ((Number) poller.getValue(poll_index, DataKeys.CHANNEL_TIME)).intValue();
	}

	private ChannelState readState(int poll_index) {
		return ChannelState
			.fromCode(((Number) poller.getValue(poll_index, DataKeys.CHANNEL_STATE))
			.intValue());
	}

	// Polls 1 to 4 fill the primary slots, polls 6 and 7 the secondary ones.
	void onUpdate() {
		if (poller.hasData()) {
			for (int p = 0; p < poller.getRowCount(); p++) {
				// Rows are counted from 1: row p=0 is poll 1 and goes to primary slot 0, p=5 is
				// poll 6 and goes to secondary slot 0; poll 5 and polls above 7 are ignored.
				int actual_poll = p + 1;

				if (actual_poll < 5) {
					try {
						// A code that cannot be read throws IllegalArgumentException and leaves
						// the slot's previous value in place.
						primaryStates[actual_poll - 1] = readState(p);
					} catch (IllegalArgumentException e) {
					}
					try {
						primaryTimes[actual_poll - 1] = readIntValue(p);
					} catch (IllegalArgumentException e) {
					}
				} else if (actual_poll == 6 || actual_poll == 7) {
					try {
						secondaryStates[actual_poll - 6] = readState(p);
					} catch (IllegalArgumentException e) {
					}
					try {
						secondaryTimes[actual_poll - 6] = readIntValue(p);
					} catch (IllegalArgumentException e) {
					}
				}
			}

			ChannelState[] top_state1_ = primaryStates;
			if (top_state1_ == null) {
				throw new NullPointerException();
			}

			long[] top_time1_ = primaryTimes;
			if (top_time1_ == null) {
				throw new NullPointerException();
			}

			ChannelState[] top_state2_ = secondaryStates;
			if (top_state2_ == null) {
				throw new NullPointerException();
			}

			long[] top_time2_ = secondaryTimes;
			if (top_time2_ == null) {
				throw new NullPointerException();
			}

			// Runs on every pass that has data, even if every read in it failed.
			markUpdated();
			fireChanged();
		}
	}
}

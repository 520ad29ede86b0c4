/*
 * Turns a polled table of sensor range, state and two levels into a value per channel and a set of
 * bins. refresh rebuilds the bins from the snapshot source's current snapshot and gives every bin
 * id an EMPTY value. For each row it stores the channel's value and, for dual ranges, a value for
 * each sub-channel. The values of the previous pass are kept, and a change fires only when the
 * bins or values differ from that pass. getValue and getBin answer from the stored results, and a
 * data change invalidates the model.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.BinCalculator;
import unnamed.Preconditions;
import unnamed.DataContext;
import unnamed.DataKey;
import unnamed.DataKeys;
import unnamed.LabelFormatter;
import unnamed.Level;
import unnamed.SensorRange;
import unnamed.SensorState;
import unnamed.SensorValue;
import unnamed.Snapshot;
import unnamed.SnapshotSource;
import unnamed.TablePoller;

import wmt.common.app.ResourceType;
import wmt.common.framework.Bin;
import wmt.common.framework.ChannelId;
import wmt.common.framework.ComponentType;
import wmt.common.framework.Dependency;
import wmt.common.framework.Equipment;
import wmt.common.framework.Keyed;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.SubChannel;
import wmt.common.sensormodels.SensorValueSource;

public final class SensorValueModel extends Equipment
	implements SensorValueSource {

	private final TablePoller poller;
	/**
	 * Working map rebuilt by each refresh; readers are served from lastValues instead.
	 */
	private final Map values = new HashMap();

	private final BinCalculator bucketCalculator;
	private Bin[] bins = new Bin[0];

	/**
	 * Values published by the latest refresh; previousValues holds those of the pass before, for
	 * change detection.
	 */
	private final Map lastValues = new HashMap();
	private final Map previousValues = new HashMap();

	private final SnapshotSource source;
	/**
	 * Bins indexed by id, rebuilt together with bins.
	 */
	private final Map binsByKey = new HashMap();

	public SensorValueModel(
		NamedContainer parent,
		SnapshotSource source,
		DataContext dataContext,
		Keyed config,
		LabelFormatter labelFormat) {

		super(parent);
		Preconditions.checkNoNulls(source, labelFormat);
		poller =
			new TablePoller(
				dataContext,
				config,
				new DataKey[] { DataKeys.SENSOR_RANGE, DataKeys.SENSOR_STATE, DataKeys.FIRST_LEVEL, DataKeys.SECOND_LEVEL },
				new SensorValueRefresh(this));
		poller.setAutoRefresh(true);
		bucketCalculator = new BinCalculator(labelFormat, dataContext);
		this.source = source;
		addDependency((Dependency)this.source);
	}

	protected final void applyIndex(int index_) {
		poller.setPollIndex(getPollIndex());
	}

	protected final void setPollEnabled(boolean enable_) {
		poller.setEnabled(enable_);
	}

	protected final void onStart() {
		poller.start();
	}

	protected final void onStop() {
		poller.stop();
	}

	public final void refresh() {
		// Without data nothing changes, not even the update mark.
		if (!poller.hasData())
			return;

		BinCalculator bucket_builder_ = bucketCalculator;
		// The calculator is fed the current snapshot first, so the bins read next reflect it.
		bucket_builder_.update(getDataSnapshot());

		Bin[] new_bins_ = bucket_builder_.getBins();

		values.clear();
		// Every bin id starts as EMPTY, so a bin with no matching row still has a value.
		for (int bi = 0; bi < new_bins_.length; bi++) 
			values.put(new_bins_[bi].getId(), SensorValue.EMPTY);

		for (int p = 0; p < poller.getRowCount(); p++) {
			try {
				// Rows are numbered from 1 when mapped to a channel and when history is applied.
				int actual_poll = p + 1;
				ChannelId full_ =
					bucket_builder_.getChannelId(getDataSnapshot(), actual_poll);

				// An unreadable code throws IllegalArgumentException before any of the row's
				// values are stored, and the row is skipped.
				SensorState state_ = SensorState.fromCode(((Number)
					poller.getValue(p, DataKeys.SENSOR_STATE)).intValue());

				SensorRange range_ = SensorRange.fromCode(((Number)
					poller.getValue(
						p,
						DataKeys.SENSOR_RANGE)).intValue());

				Level top_range1_ =
					Level.fromCode(((Number)
					poller.getValue(
						p,
						DataKeys.FIRST_LEVEL)).intValue());

				Level top_range2_ =
					Level.fromCode(((Number)
					poller.getValue(
						p,
						DataKeys.SECOND_LEVEL)).intValue());

				// A disabled sensor gets range NONE, so it reports its state and adds no history.
				if (state_ == SensorState.DISABLED)
					range_ = SensorRange.NONE;

				// In simulation, both levels are forced to DEFAULT.
				if (ResourceType.isSimulated()) {
					top_range1_ = Level.DEFAULT;
					top_range2_ = Level.DEFAULT;
				}

				// Dual ranges also publish each level under its own sub-channel.
				if (range_.getType().isDual()) {
					values.put(
						full_.sub(SubChannel.FIRST),
						SensorValue.of(top_range1_));

					values.put(
						full_.sub(SubChannel.SECOND),
						SensorValue.of(top_range2_));
				}

				SensorValue val_;

				// Only a monitored range in HIGH state reports a level. For a dual range, the
				// first level wins only if it exceeds the second, so ties go to the second. Every
				// other case reports the state itself.
				if (range_.isMonitored() && isHighState(state_)) {
					if (range_.getType().isDual()) {
						if (top_range1_.exceeds(top_range2_)) {
							val_ = SensorValue.of(top_range1_);
						} else {
							val_ = SensorValue.of(top_range2_);
						}
					} else
						val_ = SensorValue.of(top_range1_);
				} else
					val_ = SensorValue.of(state_);

				values.put(full_, val_);

				int which_ = actual_poll;

				if (range_ != SensorRange.NONE)
					applyHistory(range_, which_);
			} catch (IllegalArgumentException e) {
			}
		}

		Bin[] old_bins_ = bins;
		// The bins are read again after the row loop, after any applyHistory calls, and must
		// contain no nulls.
		Bin[] current_bins_ = bucket_builder_.getBins();
		Preconditions.checkNoNulls(current_bins_, false);
		bins = current_bins_;
		binsByKey.clear();
		for (int bi = 0; bi < bins.length; bi++) {
			binsByKey.put(bins[bi].getId(), bins[bi]);
		}

		// Arrays.equals compares element by element with equals, so the same contents count as
		// unchanged.
		boolean bins_changed_ = !Arrays.equals(bins, old_bins_);

		// Rotates the values: the last pass becomes the previous one, and the fresh map is copied
		// in, with any null key or value rejected.
		previousValues.clear();
		previousValues.putAll(lastValues);
		lastValues.clear();
		for (Iterator e = values.entrySet().iterator(); e.hasNext();) {
			Map.Entry kv_ = (Map.Entry) e.next();
			ChannelId key_ = (ChannelId) kv_.getKey();
			SensorValue val_ = (SensorValue) kv_.getValue();
			Preconditions.checkNoNulls(key_, val_);
			lastValues.put(key_, val_);
		}

		// Map equality compares keys and values, so a changed, added or removed channel all count
		// as a change.
		boolean values_changed_ = !lastValues.equals(previousValues);

		// markUpdated runs on every pass with data, while fireChanged runs only on a difference.
		markUpdated();
		if (bins_changed_ || values_changed_)
			fireChanged();
	}

	public static boolean isHighState(SensorState state_) {
		if (state_ == SensorState.HIGH)
			return true;
		return false;
	}

	private void applyHistory(SensorRange range_, int poll_index_) {
		// Errors from the calculator are swallowed, so one row cannot stop the refresh.
		try {
			ComponentType rangetype_ = range_.getType();
			bucketCalculator.applyType(
				getDataSnapshot(),
				rangetype_,
				poll_index_);
		} catch (Exception e) {
		}
	}

	public final Bin[] getBins() {
		return bins;
	}

	public final SensorValue getValue(ChannelId idkey_) {
		Preconditions.checkNoNulls(idkey_);

		SensorValue val_ = (SensorValue) lastValues.get(idkey_);

		// A sub-channel without its own value falls back to its parent's, e.g. the FIRST
		// sub-channel of a single-range channel. Anything still missing is UNKNOWN.
		if (val_ == null && idkey_.isSubChannel())
			val_ = (SensorValue) lastValues.get(idkey_.getParent());

		if (val_ == null)
			return SensorValue.UNKNOWN;
		else
			return val_;
	}

	public final Bin getBin(ChannelId id_) {
		Preconditions.checkNoNulls(id_);
		// Returns null for an id with no bin in the latest refresh.
		return (Bin) binsByKey.get(id_);
	}

	protected final void onDataChanged() {
		invalidate();
	}

	private Snapshot getDataSnapshot() {
		return source.getModel().getSnapshot();
	}

}

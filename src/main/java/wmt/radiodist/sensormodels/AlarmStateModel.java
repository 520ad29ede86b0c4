/*
 * Polls alarm-state bytes and copies single entries out to AlarmState objects on request. Polling
 * runs only while noSource is true. That flag holds when there is no alarm source or when the
 * source reports itself available. onStart, onUpdate and onStop start or stop the poller as that
 * flag and the started state change, and alarmOn records whether the poller is running. When the
 * source does not qualify at start, onStart marks the model suspended and fires a change instead
 * of polling.
 */
package wmt.radiodist.sensormodels;

import unnamed.AlarmState;
import unnamed.ByteData;
import unnamed.DataContext;
import unnamed.DataKey;
import unnamed.DataKeys;
import unnamed.ValuePoller;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.Dependency;
import wmt.common.framework.Equipment;
import wmt.common.framework.Keyed;
import wmt.common.framework.ManagedComponent;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.Watchable;
import wmt.common.sensormodels.AlarmStateSource;

public final class AlarmStateModel extends Equipment
	implements AlarmStateSource {

	/**
	 * Starts empty, so any read before the first poll fills it falls into the out-of-range path of
	 * writeState.
	 */
	ByteData stateBuffer = new ByteData(new byte[0]);
	final ValuePoller alarmPoller;
	private ManagedComponent alarmSource;
	
	private boolean noSource;
	private boolean alarmOn;
	private boolean suspended;

	public AlarmStateModel(
		DataContext dataContext,
		Keyed config,
		ManagedComponent alarmSource,
		NamedContainer parent) {

		super(parent);
		this.alarmSource = alarmSource;
		alarmPoller = new ValuePoller(
			dataContext, config,
			new DataKey[] {DataKeys.ALARM_STATES},
			new AlarmStateRefresh(this));
		alarmPoller.setAutoRefresh(true);
		resetState();
		
		// Without a source there is nothing to depend on, so polling is allowed from the outset.
		if (alarmSource != null)
			addDependency((Dependency)alarmSource);
		else
			noSource = true;
		
		watch((Watchable)alarmSource);
	}

	public final synchronized void writeState(AlarmState full_state) {
		try {
			// Masking with 0xFF keeps bytes above 127 unsigned, e.g. byte -1 is written as 255.
			full_state.setValue(stateBuffer.getBytes()[full_state.getIndex()] & 0xFF);
		} catch (IndexOutOfBoundsException e) {
			// An index past the buffer leaves the state's value untouched; with assertions
			// enabled, this fails only for a required state.
			assert !full_state.isRequired()
				: "Can not find alarm state, "
				+ "assuming it should be off."; 
		}
	}

	protected final void applyIndex(int index_) {
		alarmPoller.setPollIndex(getPollIndex());
	}

	protected final void setPollEnabled(boolean enable_) {
		alarmPoller.setEnabled(enable_);
	}

	protected final void onStart() {
		if (noSource) {
			alarmOn = true;
			alarmPoller.start();
			suspended = false;
		} else {
			// With a source present, the model starts suspended and only reports itself updated.
			suspended = true;
			markUpdated();
			fireChanged();
		}
	}

	protected final void onStop() {
		if (alarmOn) {
			alarmOn = false;
			alarmPoller.stop();
		}
	}

	/**
	 * A model suspended by onStart stays inactive until a later onStart finds noSource true.
	 */
	public final boolean isActive() {
		if (super.isActive()
			&& !suspended
			&& noSource
			&& isConnected()) return true;
		else return false;
	}

	protected final void onUpdate(AttributedEvent w_) {
		boolean new_no_source_ = alarmSource == null ||
			alarmSource.isAvailable();
			
		// A flip of the flag is announced before the poller is brought in line.
		if (new_no_source_ != noSource) {
			noSource = new_no_source_;
			fireChanged();
		}
			
		// The poller runs only when noSource holds and the model is started; alarmOn prevents
		// double starts and stops.
		if (noSource && isStarted()) {
			if (!alarmOn) {
				alarmOn = true;
				alarmPoller.start();
			}
		} else {
			if (alarmOn) {
				alarmOn = false;
				alarmPoller.stop();
			}
		}
	}

	protected final void refreshSource() {
		// The flag is recomputed before the base refresh continues, so both use the source's
		// current availability.
		noSource = alarmSource == null ||
			alarmSource.isAvailable();
			
		super.refreshSource();
	}
}

/*
 * Tracks a value for a ModelState as two ValueStates, pending and current, and mirrors them in a
 * TimerView. setValue and load build the pending state, reading an int through a Dialog2, and set
 * the loaded flag; while loaded, getState, isRunning and notifyStateChanged use the pending state,
 * otherwise the current one. commit makes the pending state current and clears the flag. Each
 * successful change runs notifyStateChanged, refreshView, then the EventHandler listeners, in that
 * order.
 */
package wmt.common.framework;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.ConfigException;
import unnamed.ConstantValue;
import unnamed.Dialog2;
import unnamed.Preconditions;
import unnamed.TimerView;

public final class StatefulValueHolder implements ComponentLifecycle {
	private final Set listeners = new HashSet();
	final TimerView view;
	final ModelState definition;
	private final ValueListener listener = new ValueListener(this);

	private boolean loaded = false;
	private ValueState pendingState = ValueState.NONE;
	ValueState currentState = ValueState.NONE;
	private ValueState lastState = ValueState.NONE;
	private final Set changeListeners = new HashSet();
	private final Object nullValue;

	/**
	 * All four arguments must be non-null; the values become the view's choices, and the handler
	 * receives the internal listener before the first refresh.
	 */
	public StatefulValueHolder(ChangeHandler handler, ModelState modelState, Object[] values, Object nullMarker) {
		Preconditions.checkNoNulls(handler, modelState, values, nullMarker);
		this.definition = modelState;
		this.nullValue = nullMarker;
		ConstantValue choices = 

				new ConstantValue(Arrays.asList(values));
				this.view = new TimerView(choices, this.nullValue);
		this.view.addStartListener(new StartAction(this));
		this.view.addStopListener(new StopAction(this));

		handler.handle(this.listener, this.definition);
		refreshView();
	}

	/**
	 * Defaults to a single UNSET choice with NULL_VALUE as the null marker.
	 */
	public static StatefulValueHolder create(ChangeHandler handler, ModelState modelState) {
		return new StatefulValueHolder(handler, modelState, 

				new Object[] { ValueState.UNSET }, ValueState.NULL_VALUE);
	}

	public final Component getComponent() {
		return this.view;
	}

	public final synchronized boolean isLoaded() {
		return this.loaded;
	}

	private synchronized void setLoaded(boolean value) {
		this.loaded = value;
	}

	public final void resetView() {
		setLoaded(false);
		refreshView();
	}

	/**
	 * Afterwards getState returns the former pending state, now current, because loaded is false.
	 */
	public final synchronized void commit() {
		this.currentState = this.pendingState;
		setLoaded(false);
		this.view.hideUser();
	}

	public final void setListener(EventHandler handler) {
		if (handler == null)
			return;
		this.listeners.add(handler);
	}

	private void notifyListeners() {
		for (Iterator iterator = this.listeners.iterator(); iterator.hasNext(); ) {
			EventHandler handler = (EventHandler)iterator.next();
			handler.onEvent(this);
		}
	}

	public final void start()
	{
		setValue(this.nullValue);
	}

	/**
	 * Keeps the pending value and replaces only the int, read as a default; on ConfigException the
	 * view is refreshed, loaded stays as it was and no listener is notified.
	 */
	public final void load() {
		try {
			Dialog2 dialog = new Dialog2();
			try {
				int i = dialog.readDefault();
				this.pendingState = new ValueState(this.definition, i, this.pendingState.getValue());
			} finally {
				dialog.close();
			}
		}
		catch (ConfigException e) {
			refreshView();
			return;
		}
		setLoaded(true);
		notifyStateChanged();
		refreshView();
		notifyListeners();
	}
	/**
	 * 设置value值
	 * */
	public final void setValue(Object value) {
		// The null marker is matched by identity, so an equal but distinct object still goes
		// through the dialog; loaded is restored if the read fails.
		if (value != this.nullValue) {
			boolean wasLoaded = this.loaded;
			try {
				setLoaded(true);
				Dialog2 dialog = new Dialog2();
				try {
					int i = dialog.readValue();
					this.pendingState = new ValueState(this.definition, i, value);
				} finally {
					dialog.close();
				}
			}
			catch (ConfigException e) {
				setLoaded(wasLoaded);
				refreshView();
				return;
			}
		}
		else
		{
			// The null marker needs no dialog read and is stored with 0.
			this.pendingState = new ValueState(this.definition, 0, this.nullValue);
			setLoaded(true);
		}
		notifyStateChanged();
		refreshView();
		notifyListeners();
	}

	/**
	 * Change listeners run only when the reported state is not sameAs the last one, so repeating
	 * the same value notifies them once.
	 */
	final void notifyStateChanged() {
		ValueState state = isLoaded() ? this.pendingState : this.currentState;
		if (state.sameAs(this.lastState))
			return;
		this.lastState = state;
		for (Iterator iterator = this.changeListeners.iterator(); iterator.hasNext(); ) {
			ValueChangeListener changeListener = (ValueChangeListener)iterator.next();
			changeListener.valueChanged();
		}
	}

	public final boolean isRunning() {
		if (isLoaded())
			return this.pendingState.isSimple();
		return this.currentState.isSimple();
	}

	public final void addChangeListener(ValueChangeListener changeListener) {
		this.changeListeners.add(changeListener);
	}

	public final ValueState getState()
	{
		if (isLoaded()) {
			return this.pendingState;
		}
		return this.currentState;
	}

	/**
	 * Three areas are updated: the value from getState, the user note or warning from the pending
	 * state only while loaded, and the reading or timer from the current state, where NONE still
	 * shows reading.
	 */
	public final void refreshView() {
		ValueState state = getState();
		if ((state.isSimple()) || (state == ValueState.NONE))
			this.view.refresh();
		else {
			this.view.setValue(state.getValue());
		}

		state = this.pendingState;
		if ((isLoaded()) && (state != ValueState.NONE)) {
			if (state.isSimple())
				this.view.showUserNote(state.getHeading());
			else
				this.view.showUserWarning(state.isWarning(), state.getHeading(), state.getFooter());
		}
		else
		{
			this.view.showUserIdle();
		}

		state = this.currentState;
		if (state == ValueState.NONE) {
			this.view.showReading();
		}
		else if (state.isSimple())
			this.view.hideReading();
		else
			this.view.showTimer(state.isWarning(), state.getHeading(), state.getFooter());
	}
}

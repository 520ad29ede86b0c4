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

/**
 * Keeps a pending state, shown while loaded, and a current state, shown otherwise. commit()
 * promotes pending to current.
 */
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
	/**
	 * Compared by identity in setValue, so only this exact object selects the null path.
	 */
	private final Object nullValue;

	public StatefulValueHolder(ChangeHandler paramChangeHandler, ModelState paramModelState, Object[] paramArrayOfObject, Object paramObject) {
		Preconditions.checkNoNulls(paramChangeHandler, paramModelState, paramArrayOfObject, paramObject);
		this.definition = paramModelState;
		this.nullValue = paramObject;
		ConstantValue localConstantValue = 

				new ConstantValue(Arrays.asList(paramArrayOfObject));
				this.view = new TimerView(localConstantValue, this.nullValue);
		this.view.addStartListener(new StartAction(this));
		this.view.addStopListener(new StopAction(this));

		// The listener is registered before the first refresh, which shows the initial NONE
		// states.
		paramChangeHandler.handle(this.listener, this.definition);
		refreshView();
	}

	public static StatefulValueHolder create(ChangeHandler paramChangeHandler, ModelState paramModelState) {
		return new StatefulValueHolder(paramChangeHandler, paramModelState, 

				new Object[] { ValueState.UNSET }, ValueState.NULL_VALUE);
	}

	public final Component getComponent() {
		return this.view;
	}

	public final synchronized boolean isLoaded() {
		return this.loaded;
	}

	private synchronized void setLoaded(boolean paramBoolean) {
		this.loaded = paramBoolean;
	}

	public final void resetView() {
		setLoaded(false);
		refreshView();
	}

	/**
	 * After this, getState() returns the committed value because loaded is false. No listeners are
	 * notified.
	 */
	public final synchronized void commit() {
		this.currentState = this.pendingState;
		setLoaded(false);
		this.view.hideUser();
	}

	public final void setListener(EventHandler paramValueHolderListener) {
		if (paramValueHolderListener == null)
			return;
		this.listeners.add(paramValueHolderListener);
	}

	private void notifyListeners() {
		for (Iterator localIterator = this.listeners.iterator(); localIterator.hasNext(); ) {
			EventHandler localValueHolderListener = (EventHandler)localIterator.next();
			localValueHolderListener.onEvent(this);
		}
	}

	public final void start()
	{
		setValue(this.nullValue);
	}

	/**
	 * Keeps the pending value and replaces only the number read from the dialog. On
	 * ConfigException nothing is marked loaded or notified; only the view is refreshed.
	 */
	public final void load() {
		try {
			Dialog2 localDialog2 = new Dialog2();
			try {
				int i = localDialog2.readDefault();
				this.pendingState = new ValueState(this.definition, i, this.pendingState.getValue());
			} finally {
				localDialog2.close();
			}
		}
		catch (ConfigException localConfigException) {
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
	public final void setValue(Object paramObject) {
		if (paramObject != this.nullValue) {
			// Saved so a failed read restores the previous loaded flag.
			boolean bool = this.loaded;
			try {
				setLoaded(true);
				Dialog2 localDialog2 = new Dialog2();
				try {
					int i = localDialog2.readValue();
					this.pendingState = new ValueState(this.definition, i, paramObject);
				} finally {
					localDialog2.close();
				}
			}
			catch (ConfigException localConfigException) {
				setLoaded(bool);
				refreshView();
				return;
			}
		}
		else
		{
			// The null value skips the dialog read and uses 0.
			this.pendingState = new ValueState(this.definition, 0, this.nullValue);
			setLoaded(true);
		}
		// Change listeners run before the view refresh, and value-holder listeners run after it.
		notifyStateChanged();
		refreshView();
		notifyListeners();
	}

	/**
	 * Fires only when the visible state differs from the last one fired, judged by sameAs.
	 * Repeating the same value notifies once.
	 */
	final void notifyStateChanged() {
		ValueState localValueState = isLoaded() ? this.pendingState : this.currentState;
		if (localValueState.sameAs(this.lastState))
			return;
		this.lastState = localValueState;
		for (Iterator localIterator = this.changeListeners.iterator(); localIterator.hasNext(); ) {
			ValueChangeListener localValueChangeListener = (ValueChangeListener)localIterator.next();
			localValueChangeListener.valueChanged();
		}
	}

	public final boolean isRunning() {
		if (isLoaded())
			return this.pendingState.isSimple();
		return this.currentState.isSimple();
	}

	public final void addChangeListener(ValueChangeListener paramValueChangeListener) {
		this.changeListeners.add(paramValueChangeListener);
	}

	public final ValueState getState()
	{
		if (isLoaded()) {
			return this.pendingState;
		}
		return this.currentState;
	}

	/**
	 * Three independent areas: the value comes from the visible state, the user area from pending
	 * (only while loaded), and the reading area from current.
	 */
	public final void refreshView() {
		ValueState localValueState = getState();
		if ((localValueState.isSimple()) || (localValueState == ValueState.NONE))
			this.view.refresh();
		else {
			this.view.setValue(localValueState.getValue());
		}

		localValueState = this.pendingState;
		if ((isLoaded()) && (localValueState != ValueState.NONE)) {
			if (localValueState.isSimple())
				this.view.showUserNote(localValueState.getHeading());
			else
				this.view.showUserWarning(localValueState.isWarning(), localValueState.getHeading(), localValueState.getFooter());
		}
		else
		{
			this.view.showUserIdle();
		}

		localValueState = this.currentState;
		if (localValueState == ValueState.NONE) {
			this.view.showReading();
		}
		else if (localValueState.isSimple())
			this.view.hideReading();
		else
			this.view.showTimer(localValueState.isWarning(), localValueState.getHeading(), localValueState.getFooter());
	}
}

/*
 * Swing panel showing a timer's on/off state and reading: an on/off button group bound to a
 * composite value derived from the source accessor, plus a time button holding a remaining-time
 * label and a user label. Callers drive the display through the show and hide methods, which set
 * label text, icons, colours and keyed tool-tip entries; the short methods at the end route to the
 * same calls. attach joins the composite value and a manager in a binder, and commitEdit refreshes
 * the buttons and commits that binder. Start and stop callbacks are only collected here, in
 * package-visible lists.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TimerView extends ContainerPanel {
	
	//Configuration characteristics
	private final Color normalColor;
	/**
	 * Colour for live readings; showReading switches the label to normalColor and showTimer
	 * switches it back.
	 */
	private final Color liveColor;
	
	//Value storage
	private final JButton timeButton = new JButton();
	/**
	 * Tool tip built from keyed entries; the current-state and user entries are set separately,
	 * and hide methods pass null as the text.
	 */
	private final ToolTipBuilder timeButtonController = new ToolTipBuilder(timeButton);

	/**
	 * On/off selector over the composite value; setValue, getValue and commitEdit all act through
	 * it.
	 */
	final wmt.common.framework.StateButtonGroup onOffButton;
	
	/**
	 * Appended to user warning tips: two spaces, the localized modify word and a full stop.
	 */
	private static final String MODIFY_SUFFIX = "  " + Localizer.getString("COMMON_MODIFY") +
		".";

	/**
	 * State that refresh restores through setValue.
	 */
	final Object target;	
	/**
	 * Each callback is added at position 0, so the newest comes first.
	 */
	final ListenerList startListeners = new ListenerList();
	final ListenerList stopListeners = new ListenerList();
	
	//GUI elements 
	private final JLabel userTimeLabel = new JLabel();
	private final JLabel timeRemainingLabel = new JLabel();
	private final ImageIcon offIcon =
		wmt.common.gui.utilities.Icons.OFF.getIcon(this, false);
	private final ImageIcon onIcon =
		wmt.common.gui.utilities.Icons.ON.getIcon(this, false);
	private final ImageIcon warnIcon =
		wmt.common.gui.utilities.Icons.WARNING.getIcon(this, false);

	/**
	 * Joins value and a manager in attach; commitEdit commits it.
	 */
	private final Binder2 stateGroup = new Binder2();
	
	/**
	 * Composite of the source through TimerValueOperation, shared by the button group and the
	 * binder.
	 */
	final Accessor value;
	
	public TimerView(final Accessor src, final Object target) {
		super();
		
		this.normalColor = PortalLookAndFeel.getColor("SecondaryOne");
		this.liveColor = PortalLookAndFeel.getColor("LiveDataValues");
		this.target = target;
		
		// Kept in a local because the same instance must be removed at the end of the constructor.
		final Callback listener = new NoOpTask();

		//Assemble composite value
		value = new CompositeValue(
			new TimerValueOperation(this, src),
			new Accessor[] {src}
		);
		
		//Held while the view is being assembled
		value.addListener(listener);
		
		// Built after the placeholder listener is added, so value already has a listener when the
		// group attaches to it.
		onOffButton = new wmt.common.framework.StateButtonGroup(value);
		onOffButton.setName("onOffButton");

		//Set up panel
		setName("timerView");
		setLayout(new ColumnLayout());
	
		//Set up labels
		timeRemainingLabel.setName("timeRemainingLabel");
		timeRemainingLabel.setFont(PortalLookAndFeel.getLabelFont());
		timeRemainingLabel.setBorder(BorderFactory.createEmptyBorder(1,4,0,4));
		// Starts in the live colour; showReading changes it to normalColor.
		timeRemainingLabel.setForeground(liveColor);
	
		// Warning icon set at once; only showUserWarning sets it again.
		userTimeLabel.setIcon(warnIcon);	
		userTimeLabel.setName("userTimeLabel");	
		userTimeLabel.setFont(PortalLookAndFeel.getLabelFont());
		userTimeLabel.setBorder(BorderFactory.createEmptyBorder(0,3,0,0));
	
		//Layout time button and add contents
		timeButton.setName("timeButton");
		timeButton.setMargin(new Insets(0, 0, 0, 0));
		timeButton.setLayout(new ColumnLayout());
		
		// Two empty spacer panels with padding values 84 and 36 reserve space in the button's grid
		// beside the two labels.
		timeButton.add(new EmptyPanel(), new wmt.common.gui.utilities.GridConstraints(0, 0)
			.span(2, 1).ipad(84, 0).build());
		timeButton.add(new EmptyPanel(), new wmt.common.gui.utilities.GridConstraints(0, 1)
			.span(1, 2).ipad(0, 36).build());
		
		timeButton.add(timeRemainingLabel, new wmt.common.gui.utilities.GridConstraints(1, 1)
			.build());
		timeButton.add(userTimeLabel, new wmt.common.gui.utilities.GridConstraints(1, 2)
			.anchorWest().build());
		
		//Panel layout
		add(onOffButton, new wmt.common.gui.utilities.GridConstraints(0, 0)
			.insets(new Insets(0,0,0,1)).fillBoth().build());
		add(timeButton, new wmt.common.gui.utilities.GridConstraints(1, 0).fillBoth().build());

		//Focus handler
		addFocusListener(new TimerFocusHandler(this));

		//Status change listeners
		onOffButton.addTrackerListener(new OnOffStateListener(this));

		//Button action
		timeButton.addActionListener(new TimeButtonListener(this));

		// Drops the placeholder once the button group and all listeners are in place.
		value.removeListener(listener);
	}
		
	/**
	 * Hide the user label.
	 */
	public final void hideUser() {
		userTimeLabel.setVisible(false);
	}
	
	/**
	 * Display the "reading" message.
	 */
	public final void showReading() {
		timeRemainingLabel.setVisible(true);
		// Text is the localized reading word followed by three dots.
		timeRemainingLabel.setText(new StringBuffer()
			.append(Localizer.getString("CONTROL_READING")).append("...").toString());
		
		timeButtonController.putTip(Localizer.getString("CONTROL_CURRENT"), Localizer.getString("CONTROL_READING_DIAG"));
		
		// Clears any on/off icon left by showTimer and drops the live colour, so a pending read
		// looks unlike a real reading.
		timeRemainingLabel.setIcon(null);
		timeRemainingLabel.setForeground(normalColor);
	}
	
	/**
	 * Remove the reading message.
	 */
	public final void hideReading() {
		// Hides the label and clears the current-state tip entry by passing null.
		timeRemainingLabel.setVisible(false);
		timeButtonController.putTip(Localizer.getString("CONTROL_CURRENT"), null);
	}	
	
	/*
	* Show the timer reading and state.
	*/
	public final void showTimer(final boolean on, final String timeReading, 
		final String timeTooltipStr) 
	{
		timeRemainingLabel.setVisible(true);		
		timeRemainingLabel.setForeground(liveColor);
		timeRemainingLabel.setText(timeReading);
		timeRemainingLabel.setIcon(on ? onIcon : offIcon);

		// On gives the always-on tip; off gives the caller's time text, a space, the localized
		// remaining word and a full stop.
		if(on) {
			timeButtonController.putTip(Localizer.getString("CONTROL_CURRENT"),
				Localizer.getString("CONTROL_ALWAYS_ON"));
		}
		else {
			timeButtonController.putTip(Localizer.getString("CONTROL_CURRENT"), 
				new StringBuffer()
					.append(timeTooltipStr)
					.append(" ").append(Localizer.getString("CONTROL_REMAINING"))
					.append(".").toString());
		}
	}
	
	/**
	 * Pushes the stored target back into the button group.
	 */
	public final void refresh() {
		setValue(target);
	}

	/**
	 * Sets the on/off state if it differs from the current one.
	 */
	public final void setValue(final Object arg)
	{
		// Compares by reference, so an equal but distinct object is still passed to setState.
		if(arg != onOffButton.getState()) {
			onOffButton.setState(arg);
		}
	}

	/**
	 * Returns the current on/off state
	 * @return the state
	 */
	public final Object getValue() {
		return onOffButton.getState();
	}

	/**
	 * Hides the user label and its tool tip.
	 */
	public final void showUserIdle() {
		// Emphasis on the time button is off for idle and note, on only for warnings.
		setEmphasized(timeButton, false);
		userTimeLabel.setVisible(false);
		timeButtonController.putTip(Localizer.getString("COMMON_USER"), null);
	}

	/**
	 * Shows the user label with a note tool tip.
	 */	
	public final void showUserNote(final String label) {
		setEmphasized(timeButton, false);
		userTimeLabel.setVisible(true);
		userTimeLabel.setText(label);
		timeButtonController.putTip(Localizer.getString("COMMON_USER"), Localizer.getString("CONTROL_SEND_NOTE"));
	}
	
	/**
	 * Shows the user label with a warning or timeout tool tip.
	 */	
	public final void showUserWarning(final boolean warn, 
		final String name, final String time) 
	{
		// Only this path emphasises the button and restores the warning icon.
		setEmphasized(timeButton, true);
		userTimeLabel.setIcon(warnIcon);
		userTimeLabel.setText(name);
		userTimeLabel.setVisible(true);
		
		// warn true gives the send-warn text plus suffix; false gives the timeout text, the time,
		// a full stop, then the suffix.
		if(warn) {
			timeButtonController.putTip(Localizer.getString("COMMON_USER"), 
				new StringBuffer().append(Localizer.getString("CONTROL_SEND_WARN"))
					.append(MODIFY_SUFFIX).toString());
		}
		else {
			timeButtonController.putTip(Localizer.getString("COMMON_USER"), 
				new StringBuffer().append(Localizer.getString("CONTROL_SEND_TIMEOUT"))
					.append(" ").append(time).append(".")
					.append(MODIFY_SUFFIX).toString());
		}
		
	}
	
	public final void addStartListener(final Callback callback) {
		startListeners.add(0, callback);
	}

	public final void addStopListener(final Callback callback) {
		stopListeners.add(0, callback);
	}

	/**
	 * Binds value and the manager together with this view and task; commitEdit commits the binder
	 * filled here.
	 */
	public final void attach(final ValueHolder7 manager, 
	  final Callback task) 
	{
		stateGroup.bind(
			new ChangeNotifier[] {value, manager}, 
			this, task);
	}
	
	public final boolean commitEdit() {
		// Refreshes the button group first, then returns the binder's commit result.
		onOffButton.refresh();
		return stateGroup.commit();
	}

	// The names ChoiceControl calls this view by.
	private ValueHolder7 model;

	/**
	 * Start handlers go to the start list.
	 */
	public final void setStartHandler(final Callback handler) { addStartListener(handler); }

	/**
	 * Refresh handlers are stored in the stop list.
	 */
	public final void setRefreshHandler(final Callback handler) { addStopListener(handler); }

	/**
	 * Keeps the manager for hasModel, then binds as attach does.
	 */
	public final void bind(final ValueHolder7 manager, final Callback task) {
		model = manager;
		attach(manager, task);
	}

	/** Whether a model is bound and has been read. */
	public final boolean hasModel() { return model != null && model.hasOutput(); }

	/**
	 * Clearing the value shows the reading message.
	 */
	public final void clearValue() { showReading(); }

	/**
	 * Clearing the secondary line hides the user label and its tip.
	 */
	public final void clearSecondary() { showUserIdle(); }

	/**
	 * Same reference check as setValue.
	 */
	public final void select(final Object state) { setValue(state); }

	/** Back to the target state; with no choices read yet there are no buttons to select. */
	public final void clearSelection() { if (value.hasOutput()) refresh(); }

	/**
	 * No count hides the reading label and its tip.
	 */
	public final void showNoCount() { hideReading(); }

	/**
	 * Routes to showTimer; alwaysOn picks the on icon and tip.
	 */
	public final void showPrimary(final boolean alwaysOn, final String reading, final String tip) { showTimer(alwaysOn, reading, tip); }

	/**
	 * Routes to showUserWarning with the same arguments.
	 */
	public final void showSecondary(final boolean warn, final String name, final String time) { showUserWarning(warn, name, time); }
}

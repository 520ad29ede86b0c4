/*
 * Builds, once per program run, a table of Swing actions keyed by string ids for menus and
 * toolbars. Every NamedAction and ShowScreenAction is created with the same ActionEventDispatcher,
 * so triggering one of them reaches the listeners added through addListener. The private
 * constructor registers the entries and sets their first enablement, icons and accelerators, and
 * getAction and getMenuItem look them up by id. valueChanged reacts to GUI state events by
 * enabling or restyling the navigation, send, restore and stop actions. fireAction and
 * fireActionWithData trigger an id without a click, through the same dispatcher.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.Icons;

public final class ActionManager implements ActionRegistry, ValueChangeListener {
/**
 * Created by getInstance on its first call; stays null until then.
 */
private static ActionManager instance;
/**
 * Raw map from id string to Action, filled only during construction through putAction; an id that
 * is not present gives null from getAction.
 */
private final HashMap actions;
/**
 * One dispatcher shared by every action built here and by both fire methods, so listeners added
 * with addListener see events from all of them.
 */
private final ActionEventDispatcher dispatcher;
/**
 * The three send icons are loaded once, so valueChanged can swap the FileCommitAll icon on each
 * commitReady event without reloading it.
 */
private final Icon sendIcon;
private final Icon sendPendingIcon;
private final Icon sendInvalidIcon;
/**
 * True when the class runs without assertions enabled; getAction then skips its null-id check.
 */
private static boolean assertionsDisabled;
private static Class managerClass;

    static {
	// Gets the ActionManager class through an array's component type, caches it in managerClass
	// and asks whether assertions are enabled for it; this must run before any getAction call
	// reads assertionsDisabled.
	Class cls = managerClass;
	if (cls == null) {
	    cls = new ActionManager[0].getClass().getComponentType();
	    managerClass = cls;
	}
	assertionsDisabled = !cls.desiredAssertionStatus();
	instance = null;
    }

    /**
     * Creates the manager on the first call and returns that same instance afterwards; the
     * constructor does all registration, so the first call pays for loading every icon.
     */
    public static ActionManager getInstance() {
	if (instance == null) {
	    instance = new ActionManager();
	}
	return instance;
    }

    /**
     * Registers the actions in a fixed order. Each getMenuItem(id) below must come after the call
     * that adds that id, because getMenuItem returns null for an id not yet in the map, and the
     * chained call would then throw a NullPointerException.
     */
    private ActionManager() {
	this.actions = new HashMap();
	this.dispatcher = new ActionEventDispatcher();
	this.sendIcon = Icons.SEND.getIcon(this, false);
	this.sendPendingIcon = Icons.SEND_PENDING.getIcon(this, false);
	this.sendInvalidIcon = Icons.SEND_INVALID.getIcon(this, false);
	NamedAction act = new NamedAction(
	    this.dispatcher, 
	    "FileRefreshAll", 
	    "Refresh", 
	    "Refresh", 
	    "Refresh from the terminal", 
	    'R'
	);
	// Refresh starts disabled and is switched by valueChanged when a refresh state event arrives;
	// send, back, forward, restore and stop follow the same pattern.
	act.setEnabled(false);
	act.setAccelerator(
	    KeyEvent.VK_F5, 
	    0
	);
	act.setSmallIcon(
	    Icons.REFRESH.getIcon(this, false)
	);
	addMenuItem(
	    act
	);
	act = new NamedAction(
	    this.dispatcher, 
	    "FileCommitAll", 
	    "Send", 
	    "Send", 
	    "Send to the terminal", 
	    'S'
	);
	act.setEnabled(false);
	act.setAccelerator(
	    KeyEvent.VK_F7, 
	    0
	);
	act.setSmallIcon(
	    this.sendIcon
	);
	// Send starts without throbbing; valueChanged turns throbbing on or off and picks its colour
	// on commitReady events.
	act.setThrobbing(
	    false, 
	    ThrobberButton.ACTIVE_COLOR
	);
	addMenuItem(
	    act
	);
	act = new NamedAction(
	    this.dispatcher, 
	    "FileBackPage", 
	    "Back Page", 
	    "Back", 
	    null, 
	    'B'
	);
	act.setEnabled(false);
	act.setAccelerator(
	    KeyEvent.VK_LEFT, 
	    8
	);
	act.setSmallIcon(
	    Icons.BACK.getIcon(this, false)
	);
	addMenuItem(
	    act
	);
	act = new NamedAction(
	    this.dispatcher, 
	    "FileForwardPage", 
	    "Forward Page", 
	    "Forward", 
	    null, 
	    'F'
	);
	act.setEnabled(false);
	act.setAccelerator(
	    KeyEvent.VK_RIGHT, 
	    8
	);
	act.setSmallIcon(
	    Icons.FORWARD.getIcon(this, false)
	);
	addMenuItem(
	    act
	);
	// ShowScreenAction is assigned to the NamedAction variable, so it is a NamedAction subtype. It
	// carries a ComponentKey built from the id and is stored under that id with putAction rather
	// than addMenuItem.
	act = new ShowScreenAction(
	    this.dispatcher, 
	    new ComponentKey(
		"FileBackup"
	    ), 
	    "Backup...", 
	    "Backup...", 
	    null, 
	    'C'
	);
	act.setAccelerator(
	    KeyEvent.VK_C, 
	    9
	);
	putAction(
	    "FileBackup", 
	    act
	);
	act = new ShowScreenAction(
	    this.dispatcher, 
	    new ComponentKey(
		"FileRestore"
	    ), 
	    "Restore...", 
	    "Restore...", 
	    null, 
	    'T'
	);
	act.setEnabled(false);
	act.setAccelerator(
	    KeyEvent.VK_T, 
	    9
	);
	putAction(
	    "FileRestore", 
	    act
	);
	// Exit goes through addMenuItem, so its map key is whatever the action's getActionCommand
	// returns.
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"FileExit", 
		"Exit", 
		"", 
		null, 
		'X'
	    )
	);
	// The editor-kit actions act on the focused text component. configureAction gives them a menu
	// name, mnemonic, icon and a Ctrl key stroke, so 'X' here becomes Ctrl+X.
	DefaultEditorKit.CutAction cutAction = new DefaultEditorKit.CutAction();
	configureAction(
	    cutAction, 
	    "EditCut", 
	    "Cut", 
	    "", 
	    null, 
	    'T', 
	    Icons.CUT.getIcon(this, false), 
	    'X', 
	    2
	);
	DefaultEditorKit.CopyAction copyAction = new DefaultEditorKit.CopyAction();
	configureAction(
	    copyAction, 
	    "EditCopy", 
	    "Copy", 
	    "", 
	    null, 
	    'C', 
	    Icons.COPY.getIcon(this, false), 
	    'C', 
	    2
	);
	DefaultEditorKit.PasteAction pasteAction = new DefaultEditorKit.PasteAction();
	configureAction(
	    pasteAction, 
	    "EditPaste", 
	    "Paste", 
	    "", 
	    null, 
	    'P', 
	    Icons.PASTE.getIcon(this, false), 
	    'V', 
	    2
	);
	// addAction builds a ShowScreenAction, which is a NamedAction, so getMenuItem can cast it when
	// the icon is set below.
	addAction(
	    "EditPreferences", 
	    "Preferences", 
	    "", 
	    null, 
	    'F'
	);
	act = getMenuItem("EditPreferences");
	act.setSmallIcon(
	    Icons.PREFERENCES.getIcon(this, false)
	);
	addAction(
	    "InstLicensing", 
	    "Licensing", 
	    "", 
	    null, 
	    'L'
	);
	addAction(
	    "AsBuiltReport", 
	    "Reports", 
	    "", 
	    null, 
	    'R'
	);
	getMenuItem(
	    "AsBuiltReport"
	).setAccelerator(
	    KeyEvent.VK_R, 
	    10
	);
	addAction(
	    "ConfEditInformation", 
	    "Information", 
	    "", 
	    null, 
	    'I'
	);
	getMenuItem(
	    "ConfEditInformation"
	).setAccelerator(
	    KeyEvent.VK_I, 
	    10
	);
	addAction(
	    "ConfEditPlugins", 
	    "Plug-ins", 
	    "", 
	    null, 
	    'U'
	);
	getMenuItem(
	    "ConfEditPlugins"
	).setAccelerator(
	    KeyEvent.VK_U, 
	    10
	);
	addAction(
	    "ConfEditCircuits", 
	    "Circuits", 
	    "", 
	    null, 
	    'C'
	);
	getMenuItem(
	    "ConfEditCircuits"
	).setAccelerator(
	    KeyEvent.VK_C, 
	    10
	);
	addAction(
	    "ConfEditNetworking", 
	    "Networking", 
	    "", 
	    null, 
	    'N'
	);
	getMenuItem(
	    "ConfEditNetworking"
	).setAccelerator(
	    KeyEvent.VK_N, 
	    10
	);
	addAction(
	    "ConfEditProtection", 
	    "Protection", 
	    "", 
	    null, 
	    'P'
	);
	getMenuItem(
	    "ConfEditProtection"
	).setAccelerator(
	    KeyEvent.VK_P, 
	    10
	);
	addAction(
	    "ConfEditUnitProtection", 
	    "Protection", 
	    "", 
	    null, 
	    'P'
	);
	getMenuItem(
	    "ConfEditUnitProtection"
	).setAccelerator(
	    KeyEvent.VK_P, 
	    10
	);
	addAction(
	    "ConfEditTime", 
	    "Date / Time", 
	    "", 
	    null, 
	    'T'
	);
	getMenuItem(
	    "ConfEditTime"
	).setAccelerator(
	    KeyEvent.VK_T, 
	    10
	);
	addAction(
	    "ConfAlarmActions", 
	    "Alarm Actions", 
	    "", 
	    null, 
	    'A'
	);
	getMenuItem(
	    "ConfAlarmActions"
	).setAccelerator(
	    KeyEvent.VK_A, 
	    10
	);
	addAction(
	    "ConfEditEvents", 
	    "Events", 
	    "", 
	    null, 
	    'V'
	);
	getMenuItem(
	    "ConfEditEvents"
	).setAccelerator(
	    KeyEvent.VK_V, 
	    10
	);
	// Events is registered disabled, and valueChanged never changes its enablement.
	getMenuItem(
	    "ConfEditEvents"
	).setEnabled(
	    false
	);
	addAction(
	    "ConfEditEnableSecurity", 
	    "Security", 
	    "", 
	    null, 
	    'Y'
	);
	getMenuItem(
	    "ConfEditEnableSecurity"
	).setAccelerator(
	    KeyEvent.VK_Y, 
	    10
	);
	addAction(
	    "ConfEditSecurity", 
	    "Security Accounts", 
	    "", 
	    null, 
	    'U'
	);
	getMenuItem(
	    "ConfEditSecurity"
	).setAccelerator(
	    KeyEvent.VK_U, 
	    10
	);
	// Stop is created here, then given its icon and the F9 key and left disabled; valueChanged
	// enables it on stop state events.
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"ConfStop", 
		"Stop", 
		null, 
		null, 
		'T'
	    )
	);
	getMenuItem(
	    "ConfStop"
	).setEnabled(
	    false
	);
	act = getMenuItem(
	    "ConfStop"
	);
	act.setSmallIcon(
	    Icons.STOP.getIcon(this, false)
	);
	getMenuItem(
	    "ConfStop"
	).setEnabled(
	    false
	);
	getMenuItem(
	    "ConfStop"
	).setAccelerator(
	    KeyEvent.VK_F9, 
	    0
	);
	// The open and save config file items are registered disabled, and valueChanged does not
	// change them.
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"ConfOpenScript", 
		"Open Config File...", 
		"", 
		null, 
		'L'
	    )
	);
	getMenuItem(
	    "ConfOpenScript"
	).setEnabled(
	    false
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"ConfSaveScript", 
		"Save Config File...", 
		"", 
		null, 
		'S'
	    )
	);
	getMenuItem(
	    "ConfSaveScript"
	).setEnabled(
	    false
	);
	addAction(
	    "ConfSoftwareManagement", 
	    "Software Management", 
	    "", 
	    null, 
	    'O'
	);
	getMenuItem(
	    "ConfSoftwareManagement"
	).setAccelerator(
	    KeyEvent.VK_O, 
	    10
	);
	addAction(
	    "DiagTerminalSummary", 
	    "System Summary", 
	    "System Summary", 
	    null, 
	    'S'
	);
	getMenuItem(
	    "DiagTerminalSummary"
	).setAccelerator(
	    KeyEvent.VK_S, 
	    3
	);
	act = getMenuItem(
	    "DiagTerminalSummary"
	);
	act.setSmallIcon(
	    Icons.SYSTEM_SUMMARY.getIcon(this, false)
	);
	addAction(
	    "DiagSystemControls", 
	    "System / Controls", 
	    "", 
	    null, 
	    'C'
	);
	getMenuItem(
	    "DiagSystemControls"
	).setAccelerator(
	    KeyEvent.VK_C, 
	    3
	);
	addAction(
	    "DiagHistory", 
	    "History", 
	    "", 
	    null, 
	    'H'
	);
	getMenuItem(
	    "DiagHistory"
	).setAccelerator(
	    KeyEvent.VK_H, 
	    3
	);
	addAction(
	    "DiagPerformanceMonitor", 
	    "Performance", 
	    "", 
	    null, 
	    'P'
	);
	getMenuItem(
	    "DiagPerformanceMonitor"
	).setAccelerator(
	    KeyEvent.VK_P, 
	    3
	);
	addAction(
	    "DiagProblemsActiveAlarms", 
	    "Alarms", 
	    "", 
	    null, 
	    'A'
	);
	getMenuItem(
	    "DiagProblemsActiveAlarms"
	).setEnabled(
	    true
	);
	getMenuItem(
	    "DiagProblemsActiveAlarms"
	).setAccelerator(
	    KeyEvent.VK_A, 
	    3
	);
	addAction(
	    "DiagProblemsEventBrowser", 
	    "Event Browser", 
	    "", 
	    null, 
	    'E'
	);
	getMenuItem(
	    "DiagProblemsEventBrowser"
	).setAccelerator(
	    KeyEvent.VK_E, 
	    3
	);
	addAction(
	    "DiagParts", 
	    "Parts", 
	    "", 
	    null, 
	    'R'
	);
	getMenuItem(
	    "DiagParts"
	).setAccelerator(
	    KeyEvent.VK_R, 
	    3
	);
	addAction(
	    "DiagCircuitLoopbacks", 
	    "Circuit Loopbacks", 
	    "", 
	    null, 
	    'I'
	);
	getMenuItem(
	    "DiagCircuitLoopbacks"
	).setAccelerator(
	    KeyEvent.VK_I, 
	    3
	);
	addAction(
	    "DiagSoftwareReset", 
	    "Advanced Management", 
	    "", 
	    null, 
	    'M'
	);
	getMenuItem(
	    "DiagSoftwareReset"
	).setAccelerator(
	    KeyEvent.VK_M, 
	    3
	);
	addAction(
	    "DiagHistoryReset", 
	    "History Reset", 
	    "", 
	    null, 
	    'H'
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"HelpContents", 
		"Help Contents", 
		"Help", 
		null, 
		'C'
	    )
	);
	act = getMenuItem("HelpContents");
	act.setSmallIcon(
	    Icons.HELP.getIcon(this, false)
	);
	addAction(
	    "HelpCustomerSupport", 
	    "Customer Support", 
	    "", 
	    null, 
	    'P'
	);
	// The About label is built at construction from AppInfo.getName(), so it keeps the name
	// returned when the singleton was first created.
	addAction(
	    "HelpAboutWMT", 
	    new StringBuffer().append(
		"About "
	    ).append(
		AppInfo.getName()
	    ).toString(), 
	    "", 
	    null, 
	    'A'
	);
	act = getMenuItem("HelpAboutWMT");
	act.setSmallIcon(
	    Icons.ABOUT.getIcon(this, false)
	);
	// The manual labels are likewise built once from AppInfo.getRadioName and
	// AppInfo.getPortalName when the manager is constructed.
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"HelpEclipseManual", 
		new StringBuffer().append(
		    AppInfo.getRadioName()
		).append(
		    " Manual"
		).toString(), 
		"", 
		null, 
		'E'
	    )
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"HelpPortalManual", 
		new StringBuffer().append(
		    AppInfo.getPortalName()
		).append(
		    " Manual"
		).toString(), 
		"", 
		null, 
		'M'
	    )
	);
	getMenuItem(
	    "HelpPortalManual"
	).setAccelerator(
	    KeyEvent.VK_F1, 
	    1
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"HelpContextSensitive", 
		"Context Help", 
		"Help", 
		null, 
		'X'
	    )
	);
	getMenuItem(
	    "HelpContextSensitive"
	).setAccelerator(
	    KeyEvent.VK_F1, 
	    0
	);
	act = getMenuItem(
	    "HelpContextSensitive"
	);
	act.setSmallIcon(
	    Icons.HELP.getIcon(this, false)
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"DebugViewLog", 
		"Show Log", 
		"", 
		null, 
		'S'
	    )
	);
	addMenuItem(
	    new NamedAction(
		this.dispatcher, 
		"ReloadScreen", 
		"Reload Screen", 
		null, 
		null, 
		0
	    )
	);
    }

    /**
     * Returns the action stored under id, or null for an unknown id; with assertions enabled, a
     * null id raises AssertionError instead of doing a lookup.
     */
    public final Action getAction(String id) {
	if (assertionsDisabled || id != null) {
	    return (Action)this.actions.get(
		id
	    );
	}
	throw new AssertionError();
    }

    /**
     * Casts the lookup result to NamedAction. The cut, copy and paste entries are DefaultEditorKit
     * actions and fail this cast with ClassCastException, and unknown ids return null.
     */
    public final NamedAction getMenuItem(String id) {
	return (NamedAction)getAction(
	    id
	);
    }

    /**
     * Dispatches a new ACTION_PERFORMED event whose source is data and whose command is id; the
     * stored Action is only used to check that the id is known.
     */
    public final void fireAction(String id, Object data) {
	Preconditions.checkNoNulls(
	    id, 
	    data
	);
	Action act = getAction(
	    id
	);
	if (act != null) {
	    this.dispatcher.fireEvent(
		new ActionEvent(
		    data, 
		    ActionEvent.ACTION_PERFORMED, 
		    id
		)
	    );
	    return;
	}
	// Unknown ids are rejected after the lookup, so nothing is dispatched for them.
	throw new IllegalArgumentException(
	    "Action ID not known"
	);
    }

    /**
     * Works like fireAction but sends a ShowScreenEvent whose ComponentKey pairs id with key; key
     * is not part of the null check, and id must still be registered.
     */
    public final void fireActionWithData(String id, Object key, 
	    Object data) {
	Preconditions.checkNoNulls(
	    id, 
	    data
	);
	Action act = getAction(
	    id
	);
	if (act != null) {
	    this.dispatcher.fireEvent(
		new ShowScreenEvent(
		    data, 
		    ActionEvent.ACTION_PERFORMED, 
		    new ComponentKey(
			id, 
			key
		    )
		)
	    );
	    return;
	}
	throw new IllegalArgumentException(
	    "Action ID not known"
	);
    }

    /**
     * Listeners added here receive events from every action built during construction and from
     * both fire methods, since all of them share the dispatcher.
     */
    public final void addListener(ActionListener l) {
	this.dispatcher.addListener(
	    l
	);
    }

    /**
     * Maps each NavigationState to the action or actions it controls and enables them when the
     * event is active. For example, a commit event with isActive true enables both Send and
     * Restore; states not listed here are ignored.
     */
    public final void valueChanged(GuiStateEvent ev) {
	if (ev.getState() == NavigationState.back) {
	    getAction(
		"FileBackPage"
	    ).setEnabled(
		ev.isActive()
	    );
	} else if (ev.getState() == NavigationState.forward) {
	    getAction(
		"FileForwardPage"
	    ).setEnabled(
		ev.isActive()
	    );
	} else if (ev.getState() == NavigationState.refresh) {
	    getAction(
		"FileRefreshAll"
	    ).setEnabled(
		ev.isActive()
	    );
	} else if (ev.getState() == NavigationState.commit) {
	    getAction(
		"FileCommitAll"
	    ).setEnabled(
		ev.isActive()
	    );
	    getAction(
		"FileRestore"
	    ).setEnabled(
		ev.isActive()
	    );
	} else if (ev.getState() == NavigationState.stop) {
	    getAction(
		"ConfStop"
	    ).setEnabled(
		ev.isActive()
	    );
	} else if (ev.getState() == NavigationState.remote) {
	    // The lookup returns null when nothing is registered under this id, and the check then
	    // skips the selection update.
	    NamedAction remote = getMenuItem(
		"ConfOperateOnRemote"
	    );
	    if (remote != null) {
		remote.setSelected(
		    ev.isActive()
		);
	    }
	} else if (ev.getState() == NavigationState.commitReady) {
	    // When busy, throbbing uses the active colour and the icon and tooltip follow isActive:
	    // true gives the pending icon and "Send new changes to terminal", false gives the plain
	    // icon and "Send to terminal".
	    if (ev.isBusy()) {
		getMenuItem(
		    "FileCommitAll"
		).setThrobbing(
		    ev.isActive(), 
		    ThrobberButton.ACTIVE_COLOR
		);
		getMenuItem(
		    "FileCommitAll"
		).setSmallIcon(
		    ev.isActive() ? this.sendPendingIcon : this.sendIcon
		);
		getMenuItem(
		    "FileCommitAll"
		).setShortDescription(
		    ev.isActive() ? "Send new changes to terminal" : "Send to terminal"
		);
		return;
	    }
	    // When not busy, Send throbs in the warning colour if isActive is true, and always shows
	    // the invalid icon and tooltip whatever isActive is.
	    getMenuItem(
		"FileCommitAll"
	    ).setThrobbing(
		ev.isActive(), 
		ThrobberButton.WARNING_COLOR
	    );
	    getMenuItem(
		"FileCommitAll"
	    ).setSmallIcon(
		this.sendInvalidIcon
	    );
	    getMenuItem(
		"FileCommitAll"
	    ).setShortDescription(
		"State invalid unable to send changes to terminal"
	    );
	}
    }

    /**
     * Keys the action by its own action command, so a later put with the same command replaces the
     * earlier entry.
     */
    private void addMenuItem(NamedAction act) {
	putAction(
	    act.getActionCommand(), 
	    act
	);
    }

    private void putAction(String id, Action act) {
	this.actions.put(
	    id, 
	    act
	);
    }

    /**
     * Creates a ShowScreenAction bound to the shared dispatcher and a ComponentKey of id, and
     * stores it under the same id.
     */
    private void addAction(String id, String name, String shortName, 
	    String description, int mnemonic) {
	Action act = new ShowScreenAction(
	    this.dispatcher, 
	    new ComponentKey(
		id
	    ), 
	    name, 
	    shortName, 
	    null, 
	    mnemonic
	);
	putAction(
	    id, 
	    act
	);
    }

    /**
     * Writes Swing Action properties by their string keys: "Name", "MnemonicKey", "SmallIcon",
     * "AcceleratorKey" and "ShortDescription" match the standard Action constants, and a
     * "ShortName" entry is added as well. The action is then stored under id.
     */
    private void configureAction(Action act, String id, 
	    String name, String shortName, String description, 
	    int mnemonic, Icon icon, int accelerator, 
	    int modifiers) {
	act.putValue(
	    "Name", 
	    name
	);
	act.putValue(
	    "ShortName", 
	    shortName
	);
	act.putValue(
	    "MnemonicKey", 
	    new Integer(
		mnemonic
	    )
	);
	act.putValue(
	    "SmallIcon", 
	    icon
	);
	// The key stroke always uses the Ctrl mask and fires on key press, so accelerator 'C' yields
	// Ctrl+C.
	act.putValue(
	    "AcceleratorKey", 
	    KeyStroke.getKeyStroke(
		accelerator, 
		InputEvent.CTRL_MASK, 
		false
	    )
	);
	// Leaves the action with no tooltip.
	act.putValue(
	    "ShortDescription", 
	    null
	);
	putAction(
	    id, 
	    act
	);
    }
}

/*
 * A Swing panel that shows one StateButton for each item in the list an Accessor holds, stacked in
 * a single column. The buttons share a ButtonGroup, so at most one is selected, and stateMap maps
 * each state object to its button. The constructor registers a value listener with Binder2 and
 * builds the first buttons. refresh and updateButtons rebuild them only when the offered list
 * differs, and the previously selected state stays selected across a rebuild if it is still
 * offered. ModelEventListeners are kept in the component's EventListenerList and called through
 * fireModelChanged.
 */
package wmt.common.framework;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;

import unnamed.Accessor;
import unnamed.ColumnLayout;
import unnamed.ContainerPanel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.ObjectEvent;
import unnamed.ModelEventListener;
import unnamed.Binder2;
import wmt.common.gui.utilities.Icons;

public final class StateButtonGroup extends ContainerPanel
{
  private final ImageIcon firstIcon;
  private final ImageIcon lastIcon;
  /**
   * Passed to every button as its active icon.
   */
  final ImageIcon activeIcon;
  final List buttons;
  private final ButtonGroup buttonGroup;
  /**
   * Kept in step with buttons, which holds the same button objects in display order. clearButtons
   * empties both together.
   */
  private final Map stateMap;
  private final Binder2 listenerHelper;
  private final Accessor accessor;
  /**
   * Set once in the static block. It decides whether setState throws on an unknown state.
   */
  private static boolean assertionsOff;
  /**
   * The ModelEventListener Class object, cached lazily by addTrackerListener or fireModelChanged.
   * Listeners are stored and matched under this key.
   */
  static Class modelEventListenerClass;
  private static final Class ownerClass;
  
  public StateButtonGroup(final Accessor accessor) {
    // The icon fields must be set before updateButtons below, which builds the initial buttons
    // from them.
    this.firstIcon = Icons.STATE_BUTTON_ICON.getIcon(this, false);
    this.lastIcon = Icons.STATE_BUTTON_LAST_ICON.getIcon(this, false);
    this.activeIcon = Icons.STATE_BUTTON_ACTIVE_ICON.getIcon(this, false);
    this.buttonGroup = new ButtonGroup();
    this.stateMap = new HashMap();
    this.listenerHelper = new Binder2();
    this.accessor = accessor;
    this.setLayout(new ColumnLayout());
    this.buttons = new ArrayList();
    this.listenerHelper.register(accessor, this, new StateButtonGroupValueListener(this, accessor));
    this.updateButtons(accessor);
    this.addFocusListener(new StateButtonGroupFocusListener(this));
  }
  
  /**
   * Records the selected button's state before removing anything, so a rebuild can select it
   * again; returns null when nothing is selected. Each button leaves both the ButtonGroup and the
   * panel.
   */
  private Object clearButtons() {
    Object key = null;
    for (final Map.Entry e : (Set<Map.Entry>)this.stateMap.entrySet()) {
      if (((StateButton)e.getValue()).isSelected()) {
        key = e.getKey();
      }
    }
    for (final StateButton b : (List<StateButton>)this.buttons) {
      this.buttonGroup.remove(b);
      this.remove(b);
    }
    this.buttons.clear();
    this.stateMap.clear();
    return key;
  }
  
  public final Object getState() {
    // Returns the first selected button's state in display order. Returns null when nothing is
    // selected or there are no buttons.
    for (final StateButton b : (List<StateButton>)this.buttons) {
      if (b.isSelected()) {
        return b.getState();
      }
    }
    return null;
  }
  
  public final void setState(final Object state) {
    // An unknown state throws AssertionError only when assertions are enabled for this class.
    // Otherwise the call does nothing and the current selection stays.
    if (!this.stateMap.containsKey(state)) {
      if (!StateButtonGroup.assertionsOff) {
        throw new AssertionError("StateButton does not contain state: " + state + " {" + this.stateMap.keySet() + "}");
      }
    }
    else {
      ((StateButton)this.stateMap.get(state)).setSelected(true);
    }
  }
  
  /**
   * Selects the button for the previous state, or falls back to the last button. Example: with
   * state B no longer offered in [A, C], C becomes selected. Each button is then added at row i of
   * column 0.
   */
  private void layoutButtons(final Object state) {
    StateButton activeButton = null;
    if (state != null) {
      activeButton = (StateButton)this.stateMap.get(state);
    }
    if (activeButton == null && this.buttons.size() > 0) {
      activeButton = (StateButton)this.buttons.get(this.buttons.size() - 1);
    }
    if (activeButton != null) {
      activeButton.setSelected(true);
    }
    for (int i = 0; i < this.buttons.size(); ++i) {
      this.add((StateButton)this.buttons.get(i), new GridConstraints(i, 0, 1, 1, 0.0, 1.0, 18, 3, new Insets(0, 0, 0, 0), 0, 0));
    }
  }
  
  public final void setToolTipText(final String text) {
    // Only buttons that exist now receive the text; buttons created by a later rebuild do not get
    // it.
    super.setToolTipText(text);
    for (final StateButton b : (List<StateButton>)this.buttons) {
      b.setToolTipText(text);
    }
  }
  
  public final synchronized void addTrackerListener(final ModelEventListener listener) {
    final EventListenerList listenerList = this.listenerList;
    Class listenerClass;
    if ((listenerClass = StateButtonGroup.modelEventListenerClass) == null) {
      listenerClass = (StateButtonGroup.modelEventListenerClass = new ModelEventListener[0].getClass().getComponentType());
    }
    // Stored under the ModelEventListener class so that fireModelChanged can find the entry by
    // that class.
    listenerList.add((Class<ModelEventListener>)listenerClass, listener);
  }
  
  public final void refresh() {
    // Re-reads the accessor; the buttons are rebuilt only if updateButtons finds a difference.
    this.updateButtons(this.accessor);
  }
  
  // Rebuilds the buttons only when the offered states differ from the current ones.
  private void updateButtons(final Accessor accessor) {
    // With no value, every button is dropped and nothing is laid out or selected.
    if (!accessor.hasValue()) {
      this.clearButtons();
      return;
    }
    final List<?> states = (List<?>)accessor.getValue();
    // The list counts as changed if its size differs or any position maps to a different button.
    // Example: the same states in a new order trigger a rebuild.
    boolean changed = states.size() != this.buttons.size();
    if (!changed) {
      for (int i = 0; i < states.size(); ++i) {
        if (this.stateMap.get(states.get(i)) != this.buttons.get(i)) {
          changed = true;
          break;
        }
      }
    }
    if (changed) {
      // Keeps the selected state so layoutButtons can select it again on the new buttons.
      final Object activeState = this.clearButtons();
      int i = 0;
      for (final Object listItem : (List<?>)accessor.getValue()) {
        // The final button gets lastIcon and every other button gets firstIcon.
        final ImageIcon icon = (i < ((List<?>)accessor.getValue()).size() - 1) ? this.firstIcon : this.lastIcon;
        final StateButton button = new StateButton(this, listItem, icon, this.activeIcon);
        button.setName("stateButton" + i);
        this.buttonGroup.add(button);
        this.buttons.add(button);
        this.stateMap.put(listItem, button);
        ++i;
      }
      this.layoutButtons(activeState);
    }
  }
  
  /**
   * EventListenerList keeps the class and the listener in alternating slots, so the loop steps
   * back two at a time from the end. Listeners are called in reverse order of registration, each
   * with the same ObjectEvent whose source is this group.
   */
  void fireModelChanged() {
    final Object[] listeners = this.listenerList.getListenerList();
    final ObjectEvent event = new ObjectEvent(this);
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      Class listenerClass;
      if ((listenerClass = StateButtonGroup.modelEventListenerClass) == null) {
        listenerClass = (StateButtonGroup.modelEventListenerClass = new ModelEventListener[0].getClass().getComponentType());
      }
      if (listeners[i] == listenerClass) {
        ((ModelEventListener)listeners[i + 1]).onEvent(event);
      }
    }
  }
  
  static {
    // The assertion mode is fixed once, when the class is loaded.
    ownerClass = StateButtonGroup.class;
    StateButtonGroup.assertionsOff = !ownerClass.desiredAssertionStatus();
  }
}

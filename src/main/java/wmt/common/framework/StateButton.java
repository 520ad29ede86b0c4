package wmt.common.framework;

import javax.swing.Icon;

/**
 * One state's button of a StateButtonGroup: a SelectionButton whose key is the state.
 */
final class StateButton extends SelectionButton {
    StateButton(StateButtonGroup group, Object state, Icon icon, Icon activeIcon) {
        super(group, state, icon, activeIcon);
    }

    public final Object getState() { return getKey(); }
}

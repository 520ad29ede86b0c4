package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a group of listeners on or off together, following a yes/no setting: each notification
 * hands the setting's current value to every listener.
 */
final class ObserverGroup {
    final List listeners = new ArrayList();
    final BooleanSetting source;

    ObserverGroup(BooleanSetting source) {
        this.source = source;
    }

    final void notifyListeners() {
        new PropagatingTask(this).run();
    }

    /** The end of the wait for the states (ServicePanel's safety timer): the listeners are told as on a change. */
    final void complete() {
        notifyListeners();
    }
}

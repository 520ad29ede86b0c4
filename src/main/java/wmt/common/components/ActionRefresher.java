/*
 * Routes both model events and Swing action events to the owning AlarmActionPanel2's
 * fireDestinationChanged and ignores what each event holds. One instance can therefore be
 * registered as either kind of listener.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ObjectEvent;
import unnamed.ModelEventListener;

/**
 ActionRefresher
 */
final class ActionRefresher implements ModelEventListener, ActionListener {
    private AlarmActionPanel2 owner;

    ActionRefresher(AlarmActionPanel2 context) {
        owner = context;
    }

    public final void onEvent(ObjectEvent evt) {
        owner.fireDestinationChanged();
    }

    public final void actionPerformed(ActionEvent evt) {
        owner.fireDestinationChanged();
    }
}

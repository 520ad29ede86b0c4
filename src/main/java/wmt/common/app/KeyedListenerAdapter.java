/*
 * Delivers a preferenceChanged call for one fixed key to each listener passed to execute, which
 * must be a PreferenceListener.
 */
package wmt.common.app;

import unnamed.ListenerCallback;

final class KeyedListenerAdapter implements ListenerCallback {
    private PreferenceKey key;

    KeyedListenerAdapter(PreferenceKey key) {
        this.key = key;
    }

    public final void execute(Object callback) {
        ((PreferenceListener) callback).preferenceChanged(key);
    }
}

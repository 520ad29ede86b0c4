package wmt.common.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import unnamed.ListenerList;
import unnamed.RemoteService;

/**
 * The client's preferences store: values under a PreferenceKey, the recently used terminal
 * addresses (the resource names behind the main menu) and the browser override.
 */
public final class ResourceType {
    private static final String BROWSER_PATH = "BrowserPath";
    private static final ListenerList listeners = new ListenerList();

    private ResourceType() {
    }

    public static Preferences getRootPreferences() {
        return Preferences.userNodeForPackage(ResourceType.class);
    }

    /** Returns the stored value, or null when none is stored (the CSV separator: a comma). */
    public static String get(PreferenceKey key) {
        return get(key, key == PreferenceKey.csvSeparator ? "," : null);
    }

    public static String get(PreferenceKey key, String defaultValue) {
        return getRootPreferences().get(key.toString(), defaultValue);
    }

    public static void put(PreferenceKey key, String value) {
        getRootPreferences().put(key.toString(), value);
        changed(key);
    }

    public static boolean getFlag(PreferenceKey key) {
        return getRootPreferences().getBoolean(key.toString(), false);
    }

    public static void setFlag(PreferenceKey key, boolean value) {
        getRootPreferences().putBoolean(key.toString(), value);
        changed(key);
    }

    /** Stores the flag's default (off) unless a value is stored already. */
    public static void register(PreferenceKey key) {
        setFlag(key, getFlag(key));
    }

    /** Turns the flag on, as a "click here" link that enables a mode does. */
    public static void open(PreferenceKey key) {
        setFlag(key, true);
    }

    /** The recently used terminal addresses, the most recent first. */
    public static Iterator names() {
        List names = new ArrayList();
        for (int i = 0; i < PreferenceKey.recentIpAddresses.length; i++) {
            String name = get(PreferenceKey.recentIpAddresses[i]);
            if (name != null && name.length() > 0) {
                names.add(name);
            }
        }
        return names.iterator();
    }

    /** Puts the address first in the recent addresses; the oldest one drops off a full list. */
    public static void addTarget(String name) {
        if (name == null || name.trim().length() == 0) {
            return;
        }
        List names = new ArrayList();
        names.add(name.trim());
        for (Iterator it = names(); it.hasNext();) {
            Object n = it.next();
            if (!names.contains(n)) {
                names.add(n);
            }
        }
        for (int i = 0; i < PreferenceKey.recentIpAddresses.length; i++) {
            put(PreferenceKey.recentIpAddresses[i], i < names.size() ? (String) names.get(i) : "");
        }
    }

    /** The most recent terminal address, or null when there is none. */
    public static RemoteService recall() {
        Iterator it = names();
        return it.hasNext() ? new RemoteService((String) it.next()) : null;
    }

    public static void persist(RemoteService address) {
        if (address != null) {
            addTarget(address.toString());
        }
    }

    /** Opens a session of the client at the address, as New... and the recent addresses do (Dispatcher). */
    public static void remember(RemoteService address) {
        Dispatcher.dispatch(address);
    }

    public static String getBrowserPath() {
        return getRootPreferences().get(BROWSER_PATH, "");
    }

    public static void setBrowserPath(String path) {
        getRootPreferences().put(BROWSER_PATH, path);
        changed(null);
    }

    public static boolean isBrowserOverridden() {
        return getBrowserPath().length() > 0;
    }

    /** True while no hint has been dismissed. */
    public static boolean areAllHintsShown() {
        return get(PreferenceKey.shownHints, "").length() == 0;
    }

    public static void showAllHints() {
        getRootPreferences().remove(PreferenceKey.shownHints.toString());
        changed(PreferenceKey.shownHints);
    }

    public static void resetPreferences() {
        try {
            getRootPreferences().clear();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        changed(null);
    }

    /** Listeners are told of every change made through this store (key null: several or none). */
    public static void addListener(PreferenceListener listener) {
        listeners.add(listeners.size(), listener);
    }

    public static void removeListener(PreferenceListener listener) {
        listeners.remove(listener);
    }

    private static void changed(PreferenceKey key) {
        listeners.fire(new KeyedListenerAdapter(key));
    }

    /** Simulation mode (system property wmt.simulated): no terminal answers, so commands complete locally. */
    public static boolean isSimulated() {
        return Boolean.getBoolean("wmt.simulated");
    }

    /** Whether the sync circuits editor is offered (system property wmt.syncCircuits). */
    public static boolean isSyncEnabled() {
        return Boolean.getBoolean("wmt.syncCircuits");
    }
}

package wmt.common.app;

/** Told when the value under a preference key changes. */
public interface PreferenceListener {
    void preferenceChanged(PreferenceKey key);
}

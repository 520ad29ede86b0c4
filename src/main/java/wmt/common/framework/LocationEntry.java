package wmt.common.framework;

/**
 * What a ChangeTracker knows of one location: the physical selected there (primary), the one
 * detected there (secondary), whether that one is active (the flag), and the candidate that
 * follows from them (tertiary: the detected physical while it is active).
 */
final class LocationEntry {
    private Physical primary;
    private Physical secondary;
    private Physical tertiary;
    private boolean flag;

    LocationEntry(ChangeTracker tracker) {
    }

    Physical getPrimary() {
        return primary;
    }

    Physical getSecondary() {
        return secondary;
    }

    Physical getTertiary() {
        return tertiary;
    }

    boolean isStatusSet() {
        return primary != null;
    }

    boolean isConfigSet() {
        return secondary != null;
    }

    /** Whether the selected physical changed. */
    boolean setPrimary(Physical physical) {
        if (physical == primary) {
            return false;
        }
        primary = physical;
        refresh();
        return true;
    }

    /** Whether the detected physical changed. */
    boolean setSecondary(Physical physical) {
        if (physical == secondary) {
            return false;
        }
        secondary = physical;
        refresh();
        return true;
    }

    /** Whether the flag or the candidate changed. */
    boolean setFlag(boolean enabled) {
        boolean changed = flag != enabled;
        flag = enabled;
        return refresh() || changed;
    }

    /** Works the candidate out again; whether it changed. */
    boolean refresh() {
        Physical candidate = flag ? secondary : null;
        if (candidate == tertiary) {
            return false;
        }
        tertiary = candidate;
        return true;
    }
}

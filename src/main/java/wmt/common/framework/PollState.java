package wmt.common.framework;

/**
 * How far a sensor's poll has got: its values not yet read, or loaded.
 */
public enum PollState {
    NOT_LOADED, LOADED;

    public boolean isLoaded() {
        return this == LOADED;
    }
}

package wmt.common.framework;

/**
 * An item that can be switched off by its siblings unless it stands alone.
 */
public interface ToggleItem {

    boolean isStandalone();

    void deactivate();
}

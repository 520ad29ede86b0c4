package wmt.common.framework;

/**
 * Receives each change event through onChange.
 */
public interface ChangeListener2 {
    public void onChange(final ChangeEvent event);
}

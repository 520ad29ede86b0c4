package wmt.common.framework;

/**
 * Something that is checked or not.
 */
public interface Checkable {
    boolean isChecked();
}

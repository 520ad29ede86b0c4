package wmt.common.framework;

/**
 * Something with a label to show.
 */
public interface Labeled {

    String getLabel();
}

package wmt.common.framework;

/**
 * Names the source of an error.
 */
public interface ErrorReport {

    String getText();
}

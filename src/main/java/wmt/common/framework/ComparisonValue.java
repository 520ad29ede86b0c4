package wmt.common.framework;

/**
 * A value that a comparison operator describes.
 */
public interface ComparisonValue {

    String getText();
}

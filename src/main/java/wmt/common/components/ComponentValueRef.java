package wmt.common.components;

/**
 * One reading of a component node: the number it holds.
 */
public interface ComponentValueRef {

    double doubleValue();
}

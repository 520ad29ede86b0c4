package wmt.common.framework;

/**
 * What a component's label is built with besides its type: its number.
 */
public interface LabelContext {
    int getCount();
}

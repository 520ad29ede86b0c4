package wmt.common.framework;

/**
 * An item that belongs to a category (LabeledItem). No code calls a member of its own.
 */
public interface Categorized {
}

package wmt.common.framework;

/**
 * An item shown to the user (LabeledItem, with its label, icon and description). No code calls a
 * member of its own.
 */
public interface Presentable {
}

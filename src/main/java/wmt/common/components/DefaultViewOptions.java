package wmt.common.components;

/** The view options an overview model is built with when nothing else is chosen. */
public final class DefaultViewOptions {
}

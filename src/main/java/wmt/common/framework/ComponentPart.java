package wmt.common.framework;

/**
 * A part of a component (CombinedComponent, which is also a ViewBase). No code calls a member of
 * its own.
 */
public interface ComponentPart {
}

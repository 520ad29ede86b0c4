package wmt.common.framework;

/**
 * Describes a port of a component.
 */
public interface PortDescriptor {
}

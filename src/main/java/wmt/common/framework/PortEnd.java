package wmt.common.framework;

/**
 * One end, input or output, of a port: a location.
 */
public interface PortEnd {
}

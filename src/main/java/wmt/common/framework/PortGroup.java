package wmt.common.framework;

/**
 * A group of ports that can be selected for a port setting.
 */
public interface PortGroup {

    String getName();

    boolean isCompatibleWith(Object request);
}

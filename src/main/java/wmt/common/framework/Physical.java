package wmt.common.framework;

/**
 * A physical part of the terminal at a location.
 */
public interface Physical {

    Location getLocation();

    ComponentType getComponentType();

    String getDescription();
}

/*
 * Creates a PortNode from a name and a ComponentType.
 */
package wmt.common.framework;

public interface ItemFactory {
    
    PortNode create(String name, ComponentType subtag);
}

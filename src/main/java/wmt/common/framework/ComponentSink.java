/*
 * Receives a component's type, location, name, children and enabled flag, one setter each.
 */
package wmt.common.framework;

public interface ComponentSink extends DataSink {
    void setType(ComponentType type);

    void setLocation(Location location);
    void setName(String name);
    void setChildren(ModelElement[] children);
    void setEnabled(boolean enabled);
}

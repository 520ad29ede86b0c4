/*
 * Registry contract adding component enabling, observer registration and removal, and lookup of a
 * configurable component by key.
 */
package unnamed;

import java.awt.Component;

import wmt.common.framework.ConfigurableComponent;

public interface ListenerRegistry extends RegistryBase {

    public abstract void setComponentEnabled(Component component, boolean enabled);

    public abstract void addObserver(Acceptor observer);

    public abstract void removeObserver(Acceptor observer);

    public abstract ConfigurableComponent lookupHandle(ComponentKey cmkey);

}

package unnamed;

import wmt.common.framework.ConfigurableComponent;

/**
 * The session's control target as the module screens use it: it also lists the terminal's
 * modules (the roots of the component tree).
 */
public interface ControlSession extends ControlTarget {

    ConfigurableComponent[] getConfigurableComponents();
}

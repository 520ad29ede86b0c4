package unnamed;

import wmt.common.framework.Dependency;
import wmt.common.framework.ServiceInterface;

/**
 * Whether the terminal routes by RIP.
 */
public interface RipConfig extends ServiceInterface, Dependency
{
    boolean isRipEnabled();

    void setRipEnabled(boolean enabled);
}

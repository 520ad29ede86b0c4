/*
 * A BandHolder and ManagedItem that also reports whether it is ready.
 */
package unnamed;

import wmt.common.framework.ManagedItem;

public interface ReadyCheckable
    extends BandHolder, ManagedItem
{

    public abstract boolean isReady();
}

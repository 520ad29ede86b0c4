package wmt.common.framework;

import java.util.EventListener;

/** Told of each change of a component. */
public interface ComponentChangeListener extends EventListener
{
    void componentChanged(ComponentChangeEvent event);
}

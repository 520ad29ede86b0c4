package unnamed;

import wmt.common.framework.ComponentContext;

/** An item a view is registered under with an InputHandler: the component it stands for. */
public interface ContextItem
{
    ComponentContext getContextId();
}

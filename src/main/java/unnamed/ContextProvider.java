package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The CONTEXT_PROVIDER model a context view depends on.
 */
public interface ContextProvider extends ServiceInterface {
}

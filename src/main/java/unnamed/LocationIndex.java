package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ModelException;

/**
 * Finds the remote service (address) that serves a location, or null when none does.
 */
public interface LocationIndex extends wmt.common.framework.ServiceInterface {
    RemoteService findService(ComponentContext location) throws ModelException;
}

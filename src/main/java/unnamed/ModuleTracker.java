package unnamed;

import wmt.common.framework.ModuleState;
import wmt.common.framework.UpdateListener;

/**
 * Follows the state of a session's modules, one state for each module key, and tells its listeners
 * when a state changes.
 */
interface ModuleTracker
{
	void addModelChangeListener(UpdateListener listener);

	void removeModelChangeListener(UpdateListener listener);

	ModuleState getState(Object moduleKey);
}

/*
 * Supplies a background task runner through a single getter.
 */
package unnamed;

import wmt.common.components.BackgroundTaskRunner;

public interface ComponentSource
{
	/**
	 * Gets the component.
	 */
	BackgroundTaskRunner getComponent();
}

package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelSource;

/**
 * Receives model changes and can be switched on or off, refreshed or reset.
 */
public interface ViewListener
{
	public void handleChange(ModelSource source, ModelEvent event);

	public void setActive(boolean on);

	public void refresh();

	public void reset();
}

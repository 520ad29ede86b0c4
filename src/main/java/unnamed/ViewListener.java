/*
 * Interface for views that receive model change events and can be activated, refreshed and reset.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

public interface ViewListener
{
	public void handleChange(ValidatableModel source, AttributedEvent event);

	public void setActive(boolean on);

	public void refresh();

	public void reset();
}

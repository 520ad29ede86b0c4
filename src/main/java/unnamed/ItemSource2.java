/*
 * Declares a service that returns the items, or their count, selected by an active flag.
 */
package unnamed;

import java.util.List;

public interface ItemSource2 extends wmt.common.framework.ServiceInterface
{

	public abstract List getItems(boolean active);

	public abstract int countItems(boolean active);

}

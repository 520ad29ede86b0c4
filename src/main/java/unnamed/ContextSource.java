/*
 * Interface exposing a root ConfigurableFactory and an untyped List of children.
 */
package unnamed;

import java.util.List;

public interface ContextSource
{
	ConfigurableFactory getRoot();

	List getChildList();
}

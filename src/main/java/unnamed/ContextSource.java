package unnamed;

import java.util.List;

/**
 * Gives a root node and its child list.
 */
public interface ContextSource
{
	HierarchyNode getRoot();

	List getChildren2();
}

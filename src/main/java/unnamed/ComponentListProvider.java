package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import wmt.common.framework.ComponentContext;

/**
 * Creates the components for the remote services that are mapped to the items
 * below a given item.
 */
public final class ComponentListProvider implements MenuContributor
{
	private final ProtectionManager relations;
	private final Accessor mapping;
   
	private final Binder2 watcher = new Binder2();

	public ComponentListProvider(final JComponent owner, final Scope scope)
	{
		mapping = ValueMapFunction.create(scope);
		relations = ProtectionManager.getInstance(scope);    
		
		watcher.bind(new ChangeNotifier[] { mapping, relations }, owner, new NoOpTask());
	}


	/**
	 * Creates one component for each distinct remote service that is mapped to an
	 * item of the subtree of the given item.
	 */
	public final JComponent[] getMenuItems(final ComponentContext rootItem, final BidirectionalMap deviceIdMap)
	{
		List components = new ArrayList();
		
		if (watcher.isReady())
		{
			List ids = new ArrayList(); 
		
			Iterator subs = ProtectionManager.collectSubtree(relations, rootItem).iterator();
			while(subs.hasNext())
			{
				ComponentContext child = (ComponentContext) subs.next();
				
				if(((Map)mapping.getValue()).containsKey(child))
				{
					RemoteService id = (RemoteService) ((Map)mapping.getValue()).get(child);
					if(!ids.contains(id))
					{
						ids.add(id);
					}
				}
			}

			subs = ids.iterator();
			while(subs.hasNext())
			{
				RemoteService id = (RemoteService) subs.next();           
				Object targetItem = LaunchMenuProvider.createLaunchItem(id);
				components.add(targetItem);
			}
		}
		
		return (JComponent[]) components.toArray(new JComponent[components.size()]);
	}
}

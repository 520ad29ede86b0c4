/*
 * Output target that can also resolve a component context into a ProtectionView.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public interface TargetResolver extends OutputTarget 
{
	
	public ProtectionView resolve(ComponentContext path);
}

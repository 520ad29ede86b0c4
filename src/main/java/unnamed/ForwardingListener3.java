/*
 * Component change listener that passes each event, together with its Settings2 target, to the
 * static Settings2.notifyChange.
 */
package unnamed;

import wmt.common.framework.ComponentChangeEvent;
import wmt.common.framework.ComponentChangeListener;

/**
 * Sends notification events to an encapsulated source.
 * 
 */
final class ForwardingListener3 implements ComponentChangeListener
{
	private Settings2 target;

	ForwardingListener3(Settings2 target)
	{
		this.target = target;
	}

	public final void componentChanged(ComponentChangeEvent event)
	{
		Settings2.notifyChange(this.target, event);
	}

}

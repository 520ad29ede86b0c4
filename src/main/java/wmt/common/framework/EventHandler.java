/*
 * Declares one callback that receives a ComponentLifecycle event.
 */
package wmt.common.framework;

public interface EventHandler {

	public void onEvent(ComponentLifecycle event);
}

/*
 * Declares one callback that receives a NotificationHandler and the ModelState to act on.
 */
package wmt.common.framework;

public interface ChangeHandler {

	public void handle(NotificationHandler notifier, ModelState dirtyState);
}

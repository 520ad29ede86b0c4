/*
 * Callback receiving the SelectableSource that raised an event.
 */
package wmt.common.framework;

public interface Listener {
	void handle(SelectableSource eventSource);
}

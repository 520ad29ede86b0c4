package wmt.common.framework;

/**
* Shutdownable
* 
*/
public interface Shutdownable extends ChangeHandler, ServiceInterface, Reporter {
	/**
	 * Shuts down the instance.
	 */
	void shutdown();
}

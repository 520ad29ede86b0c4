/*
 * Service interface that adds a single no-argument reset operation.
 */
package wmt.common.framework;

public interface ResettableService extends ServiceInterface {

	public void reset();
}

/*
 * Marker type adding nothing to the framework's ObserverType contract.
 */
package unnamed;

public interface ConfigurableItem extends wmt.common.framework.ObserverType
{

}

/*
 * Marker type joining the framework's container and data view contracts.
 */
package unnamed;

public interface CompositeView extends wmt.common.framework.ContainerView, wmt.common.framework.DataView
{
}

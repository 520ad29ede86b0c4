package wmt.common.components;

import unnamed.EthernetType;
import unnamed.PortSet;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

/**
 * A <code>RouteSelectionModel</code> determines whether a route can be
 * selected for a port.
 */
public interface RouteSelectionModel
    extends ServiceInterface
{
    public PortSet getRouteModel();

    /**
     * This method is overloaded: one form takes only the port, the other takes an item together
     * with the port.
     */
    public boolean isSelectable( SdhMode port );

    public boolean isSelectable(
        EthernetType item, SdhMode port );

    public boolean isActive();

    public boolean isProtected();

    public EthernetType getSelectedRoute();

    public void selectRoute(EthernetType item);

    // Other names the callers use.
    default boolean supports(SdhMode port) { return isSelectable(port); }

    default void setSelectedRoute(EthernetType item) { selectRoute(item); }
}

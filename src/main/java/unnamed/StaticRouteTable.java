package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The terminal's static routes as its updater reads them (destination, subnet mask, interface,
 * next hop); a route changed, added or removed here is written back to the terminal. The
 * interfaces a route can take are the terminal's ports, numbered from 1 in the order listed. The
 * interfaces screen shows the interface of its default route (to 0.0.0.0/0.0.0.0).
 */
public final class StaticRouteTable extends ServiceComponentBase implements ConfigurationTable, RouteTable {
    private static final ValueContext[] PORTS = {ValueContext.ETHERNET_PORT, ValueContext.MAINT_PORT,
        ValueContext.NCC_PORT_1, ValueContext.NCC_PORT_2, ValueContext.NCC_PORT_3, ValueContext.NCC_PORT_4,
        ValueContext.NCC_PORT_5, ValueContext.NCC_PORT_6};
    private final SortableEntry[] interfaces = new SortableEntry[PORTS.length];
    private List routes = new ArrayList();

    public StaticRouteTable(ServiceDescriptor descriptor) {
        super(descriptor);
        for (int i = 0; i < PORTS.length; i++)
            interfaces[i] = new InterfaceEntry(PORTS[i], PORTS[i].toString(), null);
    }

    /** The interface of that number (from 1), or the first. */
    SortableEntry getInterface(int number) {
        return interfaces[number >= 1 && number <= interfaces.length ? number - 1 : 0];
    }

    int getInterfaceNumber(SortableEntry entry) {
        for (int i = 0; i < interfaces.length; i++)
            if (interfaces[i] == entry)
                return i + 1;
        return 1;
    }

    /** The routes the terminal holds (the updater's read). */
    synchronized void setRoutes(List read) {
        routes = new ArrayList(read);
    }

    synchronized RouteData get(int index) {
        return (RouteData) routes.get(index);
    }

    public synchronized int capacity() {
        return routes.size();
    }

    /** Adds a new route, through the first interface; its index. */
    public int size() {
        int index;
        synchronized (this) {
            routes.add(new RouteData(interfaces[0]));
            index = routes.size() - 1;
        }
        markModified(true);
        return index;
    }

    /** Removes the route; what it was. */
    public RouteData getMaxValue(int index) {
        RouteData removed;
        synchronized (this) {
            removed = (RouteData) routes.remove(index);
        }
        markModified(true);
        return removed;
    }

    public RemoteService getValue(int index) {
        return get(index).getDestination();
    }

    public RemoteService getDefault(int index) {
        return get(index).getNetmask();
    }

    public SortableEntry getEntry(int index) {
        return get(index).getPort();
    }

    public RemoteService getMinValue(int index) {
        return get(index).getGateway();
    }

    public void setValue(int index, RemoteService value) {
        get(index).setDestination(value);
        markModified(true);
    }

    public void insertValue(int index, RemoteService value) {
        get(index).setNetmask(value);
        markModified(true);
    }

    public void setEntry(int index, SortableEntry entry) {
        get(index).setPort(entry);
        markModified(true);
    }

    public void replaceValue(int index, RemoteService value) {
        get(index).setGateway(value);
        markModified(true);
    }

    public SortableEntry[] getEntries() {
        return (SortableEntry[]) interfaces.clone();
    }

    /** The route's subnet mask, which its next hop is checked under. */
    public RemoteService getLimit(int index) {
        return getDefault(index);
    }

    /** The route's destination network. */
    public RemoteService getCurrent(int index) {
        return getValue(index).getSubnet(getDefault(index));
    }

    /** The kind of the route's interface. */
    public ValueContext getDescriptor(int index) {
        return getEntry(index).getSortKey();
    }

    public String getHeader() {
        return "Default route interface:";
    }

    public synchronized Object getSelection() {
        for (int i = 0; i < routes.size(); i++) {
            RouteData route = (RouteData) routes.get(i);
            if (route.getDestination().equals(RemoteService.DEFAULT) && route.getNetmask().equals(RemoteService.DEFAULT))
                return route.getPort();
        }
        return null;
    }
}

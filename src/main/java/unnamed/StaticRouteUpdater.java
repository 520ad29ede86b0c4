package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the terminal's static routes (STATIC_ROUTES: how many; then each route's destination,
 * subnet mask, interface number and next hop, at the route's number) and writes them back, one
 * route a pass (a transaction holds one instance).
 */
public final class StaticRouteUpdater extends TerminalTransaction {
    private final StaticRouteTable table;
    private final List routes = new ArrayList();
    private int count;
    private int written;

    public StaticRouteUpdater(String name, wmt.common.framework.AddressBearing address,
                              wmt.common.framework.Changeable location, StaticRouteTable table) {
        super(name, address, location);
        Preconditions.checkNoNulls(table);
        this.table = table;
    }

    protected final void handleNew(Transaction request) {
        routes.clear();
        count = -1;
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.STATIC_ROUTES, 0));
    }

    protected final void handleDelete(Transaction request) {
        int row = routes.size() + 1;
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_DESTINATION, row));
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_NETMASK, row));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ROUTE_INTERFACE, row));
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_NEXT_HOP, row));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (count < 0) {
            if (values.length != 1 || !(values[0] instanceof IntegerValue))
                return;
            count = ((IntegerValue) values[0]).getValue();
        } else {
            if (values.length != 4 || !(values[0] instanceof Packet))
                return;
            routes.add(new RouteData(RemoteService.decode(((Packet) values[0]).getData()),
                RemoteService.decode(((Packet) values[1]).getData()),
                table.getInterface(((IntegerValue) values[2]).getValue()),
                RemoteService.decode(((Packet) values[3]).getData())));
        }
        if (routes.size() < count)
            return;
        table.setRoutes(routes);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        written = 0;
        IntegerValue size = new IntegerValue(getWriteInterface(), Attributes2.STATIC_ROUTES, 0);
        size.setValue(table.capacity());
        request.addEntry(size);
    }

    protected final void handleUpdate(Transaction request) {
        if (written >= table.capacity()) {
            finish();
            return;
        }
        RouteData route = table.get(written);
        int row = ++written;
        request.addEntry(address(Attributes2.ROUTE_DESTINATION, row, route.getDestination()));
        request.addEntry(address(Attributes2.ROUTE_NETMASK, row, route.getNetmask()));
        IntegerValue port = new IntegerValue(getWriteInterface(), Attributes2.ROUTE_INTERFACE, row);
        port.setValue(table.getInterfaceNumber(route.getPort()));
        request.addEntry(port);
        request.addEntry(address(Attributes2.ROUTE_NEXT_HOP, row, route.getGateway()));
    }

    private Packet address(ColumnInfo column, int row, RemoteService value) {
        Packet packet = new Packet(getWriteInterface(), column, row);
        packet.setData(value.getBytes());
        return packet;
    }
}

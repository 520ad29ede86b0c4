/*
 * Moves static routes between the terminal and a StaticRouteTable through the CountedTableUpdater
 * hooks. Each row is read as four attributes at the route's number. The values become a RouteData
 * whose interface number is mapped to one of the table's interface entries, and the rows replace
 * the table's routes. Writing takes each route back from the table by index.
 */
package unnamed;

import java.util.List;

/**
 * Reads the terminal's static routes (STATIC_ROUTES: how many; then each route's destination,
 * subnet mask, interface number and next hop, at the route's number) and writes them back.
 */
public final class StaticRouteUpdater extends CountedTableUpdater {
    private final StaticRouteTable table;

    public StaticRouteUpdater(String name, wmt.common.framework.AddressBearing address,
                              wmt.common.framework.Changeable location, StaticRouteTable table) {
        super(name, address, location, Attributes2.STATIC_ROUTES);
        Preconditions.checkNoNulls(table);
        this.table = table;
    }

    /**
     * The four reads are added in the order toRow expects its values: destination, mask, interface
     * number, next hop.
     */
    protected final void addRowReads(Transaction request, int row) {
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_DESTINATION, row));
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_NETMASK, row));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ROUTE_INTERFACE, row));
        request.addEntry(new Packet(getReadInterface(), Attributes2.ROUTE_NEXT_HOP, row));
    }

    protected final Object toRow(Object[] values) {
        // Anything other than four values with a Packet first gives no row; the casts below assume
        // the rest come in the same order.
        if (values.length != 4 || !(values[0] instanceof Packet))
            return null;
        // An interface number outside 1 to 8 (the port count) becomes the first interface through
        // getInterface; for example, 0 or 9 maps to the Ethernet port.
        return new RouteData(RemoteService.decode(((Packet) values[0]).getData()),
            RemoteService.decode(((Packet) values[1]).getData()),
            table.getInterface(((IntegerValue) values[2]).getValue()),
            RemoteService.decode(((Packet) values[3]).getData()));
    }

    protected final void setRows(List rows) {
        table.setRoutes(rows);
    }

    protected final int size() {
        return table.capacity();
    }

    protected final void addRowWrites(Transaction request, int index, int row) {
        RouteData route = table.get(index);
        request.addEntry(address(Attributes2.ROUTE_DESTINATION, row, route.getDestination()));
        request.addEntry(address(Attributes2.ROUTE_NETMASK, row, route.getNetmask()));
        IntegerValue port = new IntegerValue(getWriteInterface(), Attributes2.ROUTE_INTERFACE, row);
        // A port entry that is not one of the table's interfaces is written as number 1.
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

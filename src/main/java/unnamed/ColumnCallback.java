package unnamed;

/** PortPriorityPanel's priority column: an 802.1p or DiffServ table's row index is the priority it maps. */
final class ColumnCallback implements ObjectMapper {
    ColumnCallback(PortPriorityPanel panel) {
    }

    public final Object create(Object index) {
        return String.valueOf(index);
    }
}

package unnamed;

/** Keeps the port rows whose PORT_STATE is set and not zero (the ports in use). */
final class FilterCallback implements ItemFilter {
    FilterCallback(PortPriorityPanel panel) {
    }

    public final boolean applies(Instance row) {
        Object state = row.getValueAt(Attributes2.PORT_STATE);
        return state instanceof Number && ((Number) state).intValue() != 0;
    }
}

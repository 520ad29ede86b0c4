package unnamed;

/** PortPriorityPanel's port column: "Port n" of a port row's index. */
final class PortLabel implements ObjectMapper {
    PortLabel(PortPriorityPanel panel) {
    }

    public final Object create(Object index) {
        return "Port " + index;
    }
}

package unnamed;

/** EthernetModePanel's settings are editable once the port set has both its output and its head. */
final class PortSetStateFunction implements Evaluator {
    PortSetStateFunction(EthernetModePanel panel, PortSet ports) {
    }

    public final Object evaluate(Accessor[] args) {
        for (int i = 0; i < args.length; i++) {
            if (!args[i].hasOutput()) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}

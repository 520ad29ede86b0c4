package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.Operation;
import unnamed.OutputTarget;

/** An end of an Ethernet path as text: the card kind, then its two values (such as "RAC 3/1"); read only. */
final class EthernetLabelOperation implements Operation {
    private final String kind;
    private final Accessor first;
    private final Accessor second;

    EthernetLabelOperation(String kind, Accessor first, Accessor second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public OutputTarget[] getOperands() {
        return new OutputTarget[] {first, second};
    }

    public Object operate() {
        return kind + " " + second.getValue() + "/" + first.getValue();
    }

    public void inverse(Object value) {
        throw new UnsupportedOperationException();
    }
}

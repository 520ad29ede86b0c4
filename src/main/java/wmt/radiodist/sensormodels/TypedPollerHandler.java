package wmt.radiodist.sensormodels;

import unnamed.ProtocolObject;

/**
 * Hands on the rows of one bucket type: those whose index begins with the type.
 */
final class TypedPollerHandler implements PollerHandler {
    private final int type;

    TypedPollerHandler(int type) {
        this.type = type;
    }

    public boolean accept(Object[] row) {
        return ((ProtocolObject) row[0]).getInstance().getPartValue(0) == type;
    }
}

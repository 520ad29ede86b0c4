package wmt.radiodist.sensormodels;

/**
 * Hands on every row.
 */
public final class DefaultPollerHandler implements PollerHandler {
    public boolean accept(Object[] row) {
        return true;
    }
}

package wmt.radiodist.sensormodels;

/**
 * Chooses the rows a poller hands on.
 */
public interface PollerHandler {
    boolean accept(Object[] row);
}

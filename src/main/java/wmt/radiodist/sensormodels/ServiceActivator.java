package wmt.radiodist.sensormodels;

/**
 * A model whose service its poller marks ready once the first rows are read.
 */
public interface ServiceActivator {
    void activateService();
}

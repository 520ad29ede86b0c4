package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

/**
 * Where the performance counts read of a monitored tributary are kept.
 */
public interface PerformanceSource extends ServiceInterface {
    /** Keeps the counts read of the line, at the terminal's time. */
    void record(int line, long[] counts);
}

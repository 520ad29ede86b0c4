package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

/**
 * The SCAN_SENSOR model as the channel table sees it: a scan it can ask to be read again.
 */
public interface ScanSource extends ServiceInterface {
    void refresh();
}

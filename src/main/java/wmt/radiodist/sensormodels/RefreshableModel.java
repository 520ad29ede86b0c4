package wmt.radiodist.sensormodels;

/**
 * A model refreshed when its callback runs (ServiceRefreshCallback, WatchdogCallback).
 */
interface RefreshableModel {
    void _refresh();
}

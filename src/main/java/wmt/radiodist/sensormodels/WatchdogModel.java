package wmt.radiodist.sensormodels;

/**
 * A model refreshed by its watchdog's callback.
 */
interface WatchdogModel extends RefreshableModel {
}

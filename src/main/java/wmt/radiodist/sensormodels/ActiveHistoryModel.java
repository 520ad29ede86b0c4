package wmt.radiodist.sensormodels;

/**
 * A history model that reads its data again on update, while it is active.
 */
interface ActiveHistoryModel {
	boolean isActive();

	void update();
}

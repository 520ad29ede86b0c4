/*
 * Contract for handlers that start, describe their columns into a Transaction, and take rows.
 */
package wmt.radiodist.sensormodels;

import unnamed.Transaction;

public interface SensorEventHandler
{
	public void start();
	public void describe(Transaction populator);
	public void handleEvent(Object[] event);
}

/* END OF FILE */

package unnamed;

final class ExpiryListener implements
		Callback
{
	ExpiryListener(final SensorHistoryOperand sensorHistoryOperandIn)
	{
		this.sensorHistoryOperand = sensorHistoryOperandIn;
	}
	
	/**
	 * Acts only after the operand's data model reports expiry; otherwise a run does nothing.
	 */
	public final void run()
	{
		final ExpiryListener self = this;
		// CHECKSTYLE:OFF
		if (self.sensorHistoryOperand.dataModel
				.hasExpired()) // NOPMD
		{
			// CHECKSTYLE:ON
			SensorHistoryOperand.access$800(self.sensorHistoryOperand);
		}
	}
	
	private SensorHistoryOperand sensorHistoryOperand;
}

package unnamed;

final class ExpiryListener implements
		Callback
{
	ExpiryListener(final SensorHistoryOperand sensorHistoryOperandIn)
	{
		this.sensorHistoryOperand = sensorHistoryOperandIn;
	}
	
	/**
	 * Acts only while the operand's data model is listened to; otherwise a run does nothing.
	 */
	public final void run()
	{
		final ExpiryListener self = this;
		// CHECKSTYLE:OFF
		if (self.sensorHistoryOperand.dataModel
				.isActive()) // NOPMD
		{
			// CHECKSTYLE:ON
			SensorHistoryOperand.rebuild(self.sensorHistoryOperand);
		}
	}
	
	private SensorHistoryOperand sensorHistoryOperand;
}

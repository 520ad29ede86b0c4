package unnamed;

final class ValueRefresher implements Callback
{
	private ValueSource source;
	private int index;	
	private StatusPanel owner;

	ValueRefresher(StatusPanel owner, ValueSource source, int index)
	{
		this.owner = owner;
		this.source = source;
		this.index = index;
	}
	
	/**
	 * Invoked when the target of the listener has changed its state.
	 */
	public final void run()
	{
		// A missing value is reported as 0, the same as a real zero.
		int value = source.getAccessor().hasValue() ? ((DecimalValue)source.getAccessor().getValue()).intValue() : 0;
			
		owner.updateValue(index, source.getLabel(), value);
	}
}

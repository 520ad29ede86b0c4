package unnamed;

/**
 * Receives one value, whose type is left to the caller.
 */
public abstract interface ValueSink2
{
	
	public abstract void onValue(Object obj);
}

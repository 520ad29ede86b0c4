/*
 * Callback that receives one value at a time through onValue.
 */
package unnamed;

public abstract interface ValueReceiver
{
	
	public abstract void onValue(Object obj);
}

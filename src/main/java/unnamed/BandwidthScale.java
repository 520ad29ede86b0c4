/*
 * Evaluator that reads an integer count from its first accessor and a base rate from its second,
 * passes both to RateFormatter.scale and returns the result as a DecimalValue.
 */
package unnamed;

public final class BandwidthScale implements Evaluator
{
	public static Accessor of(final Accessor children, final Accessor listener)
	{
		return new CompositeValue(children, listener, new BandwidthScale());
	}

	public final Object evaluate(final Accessor[] data)
	{
		final int cnt = ((DecimalValue) (data[0].get())).intValue();
		final long rate = ((EnumerationTyped) (data[1].get())).getBaseRate();
		return new DecimalValue(RateFormatter.scale(rate, cnt));
	}
}

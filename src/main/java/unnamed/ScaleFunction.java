/*
 * Provides accessors that scale a decimal source: percentOf pairs it with a constant whole, and
 * decayedValue wraps a scaled operation using a power-of-ten factor.
 */
package unnamed;

public final class ScaleFunction
	implements Evaluator
{
	// The source is scaled against the given whole.
	public static Accessor percentOf(Accessor source, int whole)
	{
		return new CompositeValue(new ScaleFunction(),

											 new Accessor[]{source, new ConstantValue(whole)}
											 );
	}

	// The factor is ten to the power decay.
	public static Accessor decayedValue(Accessor source, int decay)
	{
		long decayFactor = 1L;
		// e.g. decay 3 gives 1000; a decay of 0 or less leaves 1, and a decay above 18 overflows
		// the long.
		for (int f = 0; f < decay; ++f)
			decayFactor = decayFactor * 10L;

		DecimalValue factor = new DecimalValue(decayFactor);
		Operation op = new ScaledOperation(source, factor, 1);

		return new TreeNodeWrapper(op);
	}

	public ScaleFunction()
	{
	}

	public final Object evaluate(Accessor[] params)
	{
		assert params.length == 2;

		// The first parameter is scaled by the second; both must hold DecimalValue instances.
		return ((DecimalValue)

				params[0].getValue()).scale((DecimalValue)

									 params[1].getValue());
	}
}

package unnamed;

/**
 * Checks a condition that must always hold: a false one is a fault of the program, thrown as an
 * IllegalStateException.
 */
public final class Invariant
{
	private Invariant()
	{
	}

	public static void check(boolean condition)
	{
		Preconditions.checkState(condition, "Invariant violated");
	}
}

package unnamed;

// CHECKSTYLE:OFF
public interface PatternListener
{
	// CHECKSTYLE:ON
	void accept(final LockType lockTypeIn, final int statusConnection,
			final EncodedEnum indexIn);
	
}

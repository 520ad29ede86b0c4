package unnamed;

/**
 * PassThroughConverter is a simple adapter that leaves the object unchanged.
 */
public final class PassThroughConverter implements ValueResolver
{

	public PassThroughConverter()
	{
	}

	
	public final Object resolve(final ValueContext source, final String extensionHint)
	{
		return source;
	}
}

/*
 * Binds a scope. The scope's accessor comes from a shared static cache and is paired with a
 * key-set collector, and that composite is then wrapped again with a default-entry appender.
 */
package unnamed;

public final class BindingFactory2
{
	private static final Monitor defaultFactory = new Monitor();
	private static final CachedProvider cache = new CachedProvider(new ScopeKeyMapper(), defaultFactory);

	public static Accessor bind(Scope scope)
	{
		final Accessor value = cache.get(scope);
		final CompositeValue composite = new CompositeValue(value, new KeySetCollector(value));
		return new CompositeValue(new DefaultEntryAppender(composite), new Accessor[]{ composite });
	}
}

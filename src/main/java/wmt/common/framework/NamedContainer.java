package wmt.common.framework;

/**
 * Something with a name and a context.
 */
public interface NamedContainer
    {

    public abstract String getName();

	/**
	 * Returns the context associated with this NamedContainer
	 * @return the context associated with this NamedContainer
	 */
	public abstract ContainerContext getContext();

    }

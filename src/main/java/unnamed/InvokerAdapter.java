package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * <p>Converter adaptor around an ObjectMapper.</p>
 *
 */
public final class InvokerAdapter implements ValueConverter {
    private final ObjectMapper invoker;


    /**
     * <p>Create the adaptor with the supplied ObjectMapper.</p>
     */
    public InvokerAdapter(ObjectMapper invoker) {
        this.invoker = invoker;
    }

    /**
     * <p>Calls ObjectMapper.create to create the supplied object.</p>
     */
    public final Object create(final Object token) throws IllegalAccessException,InstantiationException,InvocationTargetException, UnknownEncodingException
    {
        // Checked exceptions from the factory propagate unchanged.
        return invoker.create(token);
    }

    /**
     * <p>Returns null.</p>
     */
    public final Object toNumber(final Object number)
    {
        // Number conversion is unsupported here; the argument is ignored for every input.
        return null;
    }

    /**
     * <p>Returns the ObjectMapper used by the adaptor.</p>
     */
    public final ObjectMapper getInvoker()
    {
        return invoker;
    }
}

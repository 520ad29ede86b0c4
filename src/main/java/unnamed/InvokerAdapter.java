package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * <p>Converter adaptor around an ObjectFactory3.</p>
 *
 */
public final class InvokerAdapter implements ValueConverter {
    private final ObjectFactory3 invoker;


    /**
     * <p>Create the adaptor with the supplied ObjectFactory3.</p>
     */
    public InvokerAdapter(ObjectFactory3 invoker) {
        this.invoker = invoker;
    }

    /**
     * <p>Calls ObjectFactory3.create to create the supplied object.</p>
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
     * <p>Returns the ObjectFactory3 used by the adaptor.</p>
     */
    public final ObjectFactory3 getInvoker()
    {
        return invoker;
    }
}
